/*
 * Holds the lost-items screen's shared state: the car details and reservation id that the fragment
 * copies from its arguments and later reads in map and click handlers. It also exposes injected
 * resource, location and reservation services to that fragment.
 */
package app.lostitems

import javax.inject.Inject
import location.LocationProvider
import app.maintenance.ScreenPresenter
import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import app.history.mapping.ReservationRepository
import app.resources.ResourceProvider

class LostItemsPresenter @Inject constructor(
    val resProvider: ResourceProvider,
    val locationManager: LocationProvider,
    val reservationLogic: ReservationRepository
) : ScreenPresenter<LostItemsView, LostItemsCallback>() {
    var lostItems: LostItemsResponse? = null
    var reservationId: Long? = null
}

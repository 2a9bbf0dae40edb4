/*
 * Keeps a reservation and its start and end eco sub-ratings as mutable, nullable state for a
 * history details presenter. It also wraps the injected map view state in a UserSettings object.
 */
package app.history

import javax.inject.Inject
import app.maintenance.LegacyBasePresenter
import app.history.mapping.ReservationRepository
import pl.calnenex.carsharing.data.api.talsaLor.SubRating
import pl.calnenex.carsharing.data.api.reservation.Reservation
import app.resources.MapViewState
import app.resources.ResourceProvider

class ReservationViewModel @Inject constructor(
    val resourceProvider: ResourceProvider,
    val reservationLogic: ReservationRepository,
    private val config: MapViewState
) : LegacyBasePresenter<HistoryDetailsView, ReservationActions>() {
    /**
     * Null until a caller assigns it. The class itself never reads or loads it.
     */
    var reservation: Reservation? = null
    var ecoRatingStart: SubRating? = null
    var ecoRatingEnd: SubRating? = null

    /** Read by the details screen to decide whether prices are shown. */
    val userSettings = UserSettings(config)
}

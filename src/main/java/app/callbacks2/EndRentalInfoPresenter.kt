/*
 * Holds the services that the end-rental listeners and callbacks reach through a cast, plus the
 * isScooter flag that the fragment sets from its arguments; fileRequest is only a constructor
 * parameter.
 */
package app.callbacks2

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.resources.MapViewState
import javax.inject.Inject
import pl.calnenex.carsharing.util.api.file.FileRequestImpl

class EndRentalInfoPresenter @Inject constructor(
    val configuration: MapViewState,
    fileRequest: FileRequestImpl,
    val analyticsManager: EventSink,
    val rentalLogic: ReservationManager
) : ScreenPresenter<EndRentalInfoView, Any>(), EndRentalInfoPresenterContract {
    var isScooter: Boolean = false
}

package rallerix

import app.maintenance.ScreenPresenter
import app.reservation4.ScheduleReservationService2
import app.resources.MapViewState
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicle

class RalleRixPresenter @Inject constructor(val scheduleReservationLogic: ScheduleReservationService2, val config: MapViewState)
    : ScreenPresenter<ReservationListView, Any>(), ReservationPresenter {

    /**
     * Empty until a load handler replaces it with a sorted copy.
     */
    var relocationVehicles: List<RelocationVehicle> = emptyList()

    fun fetchScheduleReservations() {
        // Scheduled loads use RelocationLoadHandler and history uses VehicleLoadHandler; failures
        // go to handleError.
        scheduleReservationLogic.getScheduleReservations(view, RelocationLoadHandler(this)) { handleError(it) }
    }

    fun fetchHistoryReservations() {
        scheduleReservationLogic.getHistoryReservations(view, VehicleLoadHandler(this)) { handleError(it) }
    }

}

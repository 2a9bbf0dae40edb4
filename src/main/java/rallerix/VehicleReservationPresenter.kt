package rallerix

import app.drivinglicence.ErrorDisplayHandler
import app.errormap.Failure
import app.maintenance.ScreenPresenter
import pl.express.traficar.R
import app.reservation4.ScheduleReservationService2
import app.resources.MapViewState
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicle

class VehicleReservationPresenter @Inject constructor(val scheduleReservationLogic: ScheduleReservationService2, val config: MapViewState)
    : ScreenPresenter<ReservationListView, Any>(), ReservationPresenter {

    /**
     * Empty until a load handler replaces it with a sorted copy.
     */
    var relocationVehicles: List<RelocationVehicle> = emptyList()

    fun fetchScheduleReservations() {
        // Scheduled loads use RelocationLoadHandler and history uses VehicleLoadHandler; failures
        // show the load error (ErrorDisplayHandler type 1 does what handleError does).
        scheduleReservationLogic.fetchScheduleReservations(view, RelocationLoadHandler(this), ErrorDisplayHandler(this, 1))
    }

    fun fetchHistoryReservations() {
        scheduleReservationLogic.fetchHistoryReservations(view, VehicleLoadHandler(this)) { handleError(it) }
    }

    /** A failed load shows the load error; the failure itself is not shown. */
    fun handleError(failure: Failure) {
        view?.showInfoRes(R.string.error_load_data)
    }

}

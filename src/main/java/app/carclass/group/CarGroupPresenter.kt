/*
 * Shared state for the car-group screen: the reservation service and analytics sink, plus the
 * fetched classes and the current pick, which the listeners write.
 */
package app.carclass.group

import app.maintenance.Presenter
import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.reservation4.ScheduleReservationService2
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassDto

class CarGroupPresenter @Inject constructor(
    val scheduleReservationLogic: ScheduleReservationService2,
    val analyticsManager: EventSink,
) : ScreenPresenter<CarGroupView, Any>(), Presenter {

    /**
     * Empty until VehicleClassesListener stores a fetch result; a click selects from it by row
     * position.
     */
    var vehicleClasses: List<VehicleClassDto> = listOf()
    var selectedVehicleClass: VehicleClassDto? = null
}

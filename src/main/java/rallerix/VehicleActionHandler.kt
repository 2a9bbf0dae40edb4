/*
 * Reacts to a tap on a list row by taking the presenter's relocation vehicle at that position and
 * dispatching an availability state, chosen by its status, to the presenter's view.
 */
package rallerix

import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleStatus
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState

class VehicleActionHandler(private val fragment: VehicleReservationListFragment) : (ListEvent, Int) -> Unit {
    override fun invoke(event: ListEvent, position: Int) {
        val presenter = fragment.getPresenter() as VehicleReservationPresenter
        // The position indexes the sorted relocationVehicles, not the adapter's items, so both
        // lists must stay in the same order.
        val vehicle = presenter.relocationVehicles[position]
        val vehicleStatus = vehicle.status
        val schedulePresenter = presenter.view
        when (vehicleStatus) {
            VehicleStatus.NEW, VehicleStatus.RELOCATION_ORDERED -> {
                schedulePresenter?.dispatch(ReservationViewState.Availability(vehicle.id, true, false))
            }
            VehicleStatus.SCHEDULED -> {
                schedulePresenter?.dispatch(ReservationViewState.Availability(vehicle.id, false, true))
            }
            else -> {
                // Any other status, including a null one, uses the four-argument Availability
                // form.
                schedulePresenter?.dispatch(ReservationViewState.Availability(false, false, vehicle.id, true))
            }
        }
    }
}

/*
 * Handles a click on a vehicle-class row. It records the class at the clicked position as the
 * selection, copies it into the reservation summary if one exists, and tracks its group name.
 * Every click then dispatches ReservationViewState.Expired.
 */
package app.carclass.group

import app.zendavex.ListEvent
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState

internal class VehicleClassSelectListener(
    private val fragment: CarGroupFragment
) : (ListEvent, Int) -> Unit {

    override fun invoke(event: ListEvent, position: Int) {
        val presenter = fragment.getPresenter() as CarGroupPresenter
        presenter.selectedVehicleClass = presenter.vehicleClasses[position]
        presenter.scheduleReservationLogic.getReservationSummary()?.vehicleClass =
            presenter.selectedVehicleClass
        val groupName = presenter.selectedVehicleClass?.groupName
        presenter.analyticsManager.trackVehicleGroup(
            groupName
        )
        // Only a pick that is not already checked causes a re-render. For example, clicking
        // position 2 marks index 2 checked and every other entry unchecked.
        if (presenter.selectedVehicleClass?.isChecked != true) {
            presenter.vehicleClasses.forEachIndexed { index, vehicleClass ->
                vehicleClass.isChecked = position == index
            }
            presenter.view?.showVehicleClasses(presenter.vehicleClasses)
        }
        presenter.view?.dispatch(ReservationViewState.Expired)
    }
}

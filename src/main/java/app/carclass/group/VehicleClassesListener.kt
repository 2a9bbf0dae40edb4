/*
 * Receives fetched vehicle classes, stores them on the presenter for later selection by position,
 * and renders them. The warning appears only when some class has isAvailable exactly false; null
 * does not count.
 */
package app.carclass.group

import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassDto

class VehicleClassesListener(
    private val presenter: CarGroupPresenter
) : (List<VehicleClassDto>) -> Unit {

    override fun invoke(vehicleClasses: List<VehicleClassDto>) {
        presenter.vehicleClasses = vehicleClasses
        presenter.view?.showVehicleClasses(vehicleClasses)
        if (presenter.vehicleClasses.any { it.isAvailable == false }) {
            presenter.view?.showWarning()
        }
    }
}

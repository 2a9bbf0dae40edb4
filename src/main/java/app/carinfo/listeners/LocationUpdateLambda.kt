/*
 * Turns an (id, location) callback into a MainCarEvent.CarSelected action sent through the
 * presenter's view, and does nothing while the view is null.
 */
package app.carinfo.listeners

import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.ui.main.MainCarEvent

class LocationUpdateLambda(private val presenter: CarInfoPresenter) : (Long, LatLng) -> Unit {
    override fun invoke(id: Long, location: LatLng) {
        presenter.view?.run {
            val isRelocation = presenter.selectedCar?.let { it.relocation }
            // A null vehicleType on the presenter falls back to VehicleType.CAR.
            sendAction(MainCarEvent.CarSelected(id, location, presenter.vehicleType ?: VehicleType.CAR))
        }
    }
}

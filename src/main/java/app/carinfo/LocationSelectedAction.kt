/*
 * Callback that posts a car-selected event with the given car id and position. If the presenter
 * has no bound view, the selection is dropped.
 */
package app.carinfo

import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.ui.main.MainCarEvent

class LocationSelectedAction(private val presenter: CarMapPresenter) :
    (Long, LatLng) -> Unit {
    override fun invoke(carId: Long, latLng: LatLng) {
        val view = presenter.view
        if (view != null) {
            presenter.selectedCar?.relocation
            view.postEvent(
                MainCarEvent.CarSelected(
                    carId,
                    latLng
                )
            )
        }
    }
}

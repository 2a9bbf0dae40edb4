package carinfo

import app.carinfo.listeners.CarInfoPresenter
import pl.calnenex.carsharing.data.common.CarItem

/**
 * Shows the distance to the car at [index] of the routed list; a missing entry shows the empty
 * placeholder.
 */
class TimeAndDistanceHandler(
    private val presenter: CarInfoPresenter,
    private val index: Int
) : (List<CarItem>) -> Unit {
    override fun invoke(carItems: List<CarItem>) {
        presenter.view?.setCarName(carItems.getOrNull(index)?.distanceToCar)
    }
}

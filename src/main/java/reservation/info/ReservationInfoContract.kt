package reservation.info

import app.maintenance.BaseRouter
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.car.DisplayableCar

/**
 * What SecondReservationInfoFragment asks of its presenter.
 */
interface ReservationInfoContract {

    fun setRouter(router: BaseRouter)

    fun bindView(view: DialogHost)

    fun detachView()

    /**
     * Lets go of the view, as [detachView] does.
     */
    fun unbindView() = detachView()

    /** The pager shows the car at [position] (zero-based). */
    fun onPageChanged(position: Int)

    /** Starts the rental of the car shown. */
    fun rentScooter()

    fun onCarsSelected(cars: List<DisplayableCar>)
}

/*
 * Kind 0 stores the reservation from a StartRentalResponse on the ReservationManager2 target. Any
 * other kind takes a Number and shows the presenter view's empty state.
 */
package app.reservation2

import app.carinfo.listeners.CarInfoPresenter
import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.StartRentalResponse

class ReservationUpdateConsumer2(
    private val target: Any,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // A null reservation in the response clears the stored one.
                val response = value as StartRentalResponse
                (target as ReservationManager2).reservation = response.reservation
            }
            else -> {
                (value as Number).toLong()
                (target as CarInfoPresenter).view?.showEmptyState6()
            }
        }
    }
}

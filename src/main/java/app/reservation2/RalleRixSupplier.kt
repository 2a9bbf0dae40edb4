package app.reservation2

import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

/**
 * Checks for reservation.
 */
class RalleRixSupplier(private val presenter: ReservationManager2) : Supplier<Any> {

    override fun get(): Any {
        // Each get calls checkRalleRix() again with a new RalleRixConsumer.
        return SingleDoOnSuccess(
                presenter.rentalRequest.checkRalleRix(),
                RalleRixConsumer(presenter))
    }
}

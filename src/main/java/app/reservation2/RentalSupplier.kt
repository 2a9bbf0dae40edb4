/*
 * On each call, builds a single that fetches the rental through the presenter's rental request and
 * hands the result to BookingEvent on success.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

/**
 * Fetches the rental.
 */
class RentalSupplier(private val presenter: ReservationManager2) : Supplier<Any> {

    override fun get(): Any {
        return SingleDoOnSuccess(presenter.rentalRequest.getRental(), BookingEvent(presenter))
    }
}

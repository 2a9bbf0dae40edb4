package app.reservation2

import util.function.f_2
import za.i_2

/**
 * Fetches the rental.
 */
class RentalSupplier(private val presenter: ReservationManager2) : f_2<Any> {

    override fun get(): Any {
        // Each get calls getRental() again and pairs it with a new BookingEvent.
        return i_2(presenter.rentalRequest.getRental(), BookingEvent(presenter))
    }
}

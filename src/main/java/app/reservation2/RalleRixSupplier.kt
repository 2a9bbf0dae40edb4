package app.reservation2

import util.function.f_2
import za.i_2

/**
 * Checks for reservation.
 */
class RalleRixSupplier(private val presenter: ReservationManager2) : f_2<Any> {

    override fun get(): Any {
        // Each get calls checkRalleRix() again with a new RalleRixConsumer.
        return i_2(
                presenter.rentalRequest.checkRalleRix(),
                RalleRixConsumer(presenter))
    }
}

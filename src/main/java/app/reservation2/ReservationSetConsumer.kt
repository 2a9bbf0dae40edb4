package app.reservation2

import util.function.c_2
import pl.calnenex.carsharing.data.api.reservation.Reservation

class ReservationSetConsumer(
    private val viewModel: ReservationManager2,
) : c_2<Reservation> {
    /**
     * Assigns directly, bypassing processReservation, unlike ReservationAcceptConsumer.
     */
    override fun accept(it: Reservation) {
        viewModel.reservation = it
    }
}

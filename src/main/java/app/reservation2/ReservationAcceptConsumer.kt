package app.reservation2

import util.function.c_2
import pl.calnenex.carsharing.data.api.reservation.Reservation

class ReservationAcceptConsumer(
    private val viewModel: ReservationManager2,
) : c_2<Reservation> {
    /**
     * Goes through processReservation rather than assigning, unlike ReservationSetConsumer.
     */
    override fun accept(it: Reservation) {
        viewModel.processReservation(it)
    }
}

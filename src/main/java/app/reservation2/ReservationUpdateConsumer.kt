package app.reservation2

import util.function.c_2
import pl.calnenex.carsharing.data.api.reservation.Reservation

/**
 * Sets reservation.
 */
class ReservationUpdateConsumer(private val presenter: ReservationManager2) : c_2<Reservation> {

    override fun accept(reservation: Reservation) {
        // Reservations whose rental has not started are skipped, so the stored one stays.
        if (!reservation.isRentalNotStarted) {
            presenter.reservation = reservation
        }
    }
}

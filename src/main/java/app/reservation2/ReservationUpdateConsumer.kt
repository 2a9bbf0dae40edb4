/*
 * Stores a received reservation on the presenter only when isRentalNotStarted is false; a rental
 * that has not started leaves the stored reservation unchanged.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.Reservation

/**
 * Sets reservation.
 */
class ReservationUpdateConsumer(private val presenter: ReservationManager2) : Consumer<Reservation> {

    override fun accept(reservation: Reservation) {
        if (!reservation.isRentalNotStarted()) {
            presenter.reservation = reservation
        }
    }
}

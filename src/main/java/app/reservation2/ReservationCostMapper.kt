/*
 * Maps each Reservation to whatever processReservation returns, so the type of the emitted value
 * is decided by the presenter, not by this mapper.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.reservation.Reservation

class ReservationCostMapper(private val presenter: ReservationManager2) : Function<Reservation, Any> {

    override fun apply(reservation: Reservation): Any {
        // Delegates to processReservation on this mapper's presenter.
        return presenter.processReservation(reservation)
    }
}

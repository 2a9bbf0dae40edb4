package app.reservation2

import util.function.d_2
import pl.calnenex.carsharing.data.api.reservation.Reservation

class ReservationCostMapper(private val presenter: ReservationManager2) : d_2<Reservation, Any> {

    override fun apply(reservation: Reservation): Any {
        // Delegates to the static processReservation, passing this mapper's presenter explicitly.
        return ReservationManager2.processReservation(presenter, reservation)
    }
}

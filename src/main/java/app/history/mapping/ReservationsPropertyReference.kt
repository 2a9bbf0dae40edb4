/*
 * Holds the reservations getter of the history response as a function value, which
 * loadReservationPage wraps in ReservationsFunctionAdapter.
 */
package app.history.mapping

import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.ReservationHistoryResponse

object ReservationsPropertyReference {
    val reservationsProperty: (ReservationHistoryResponse) -> List<Reservation> =
        ReservationHistoryResponse::reservations
}

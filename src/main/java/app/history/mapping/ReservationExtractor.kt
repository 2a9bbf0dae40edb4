/*
 * Unwraps the reservation from a single-reservation response, so loadReservation can pass the
 * plain reservation on.
 */
package app.history.mapping

import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.ReservationResponse
import io.reactivex.rxjava3.functions.Function

class ReservationExtractor : Function<ReservationResponse, Reservation> {
    override fun apply(t: ReservationResponse): Reservation = t.reservation

    companion object {
        /**
         * Holds no state, so one instance can be reused by any chain.
         */
        val instance = ReservationExtractor()
    }
}

package app.history.mapping

import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.ReservationResponse
import util.function.ThrowingFunction

class ReservationExtractor : ThrowingFunction<ReservationResponse, Reservation> {
    override fun apply(t: ReservationResponse): Reservation = t.reservation

    /**
     * The extractor keeps no state, so one shared instance serves every call.
     */
    companion object {
        val instance = ReservationExtractor()
    }
}

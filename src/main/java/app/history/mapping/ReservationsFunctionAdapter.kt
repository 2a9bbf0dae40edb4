package app.history.mapping

import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.ReservationHistoryResponse
import util.function.ThrowingFunction

/**
 * Wraps a plain Kotlin function so it can be passed where a ThrowingFunction is required.
 */
class ReservationsFunctionAdapter(
    private val function: (ReservationHistoryResponse) -> List<Reservation>,
) : ThrowingFunction<ReservationHistoryResponse, List<Reservation>> {

    override fun apply(t: ReservationHistoryResponse): List<Reservation> {
        return function(t)
    }
}

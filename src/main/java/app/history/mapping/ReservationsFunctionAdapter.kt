package app.history.mapping

import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.ReservationHistoryResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps a plain Kotlin function so it can be passed where a Function is required.
 */
class ReservationsFunctionAdapter(
    private val function: (ReservationHistoryResponse) -> List<Reservation>,
) : Function<ReservationHistoryResponse, List<Reservation>> {

    override fun apply(t: ReservationHistoryResponse): List<Reservation> {
        return function(t)
    }
}

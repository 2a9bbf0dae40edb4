/*
 * Passes the item unless the view model's reservation is RESERVED with no time left. The tested
 * reservation itself is never read.
 */
package app.reservation2

import app.format.TimeFormatUtils
import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus

class ReservationNotElapsedPredicate(
    private val target: Any,
) : Predicate<Reservation> {
    override fun test(it: Reservation): Boolean {
        // The target must be a ReservationManager2 or this cast throws.
        val viewModel = target as ReservationManager2
        val remainingTimeMillis = TimeFormatUtils.remainingTimeMillis(viewModel.reservation?.addDate)
        // This is the negation of ReservedTimeElapsedPredicate: RESERVED with 0 ms left fails,
        // while any other status passes.
        return viewModel.reservation?.status != ReservationStatus.RESERVED ||
            remainingTimeMillis > 0L
    }
}

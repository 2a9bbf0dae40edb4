/*
 * True when the current reservation is RESERVED and its remaining time is zero or below. For
 * example, -1 ms passes and 1 ms fails.
 */
package app.reservation2

import app.format.TimeFormatUtils
import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus

class ReservedTimeElapsedPredicate(
    private val viewModel: ReservationManager2,
) : Predicate<Any> {
    override fun test(it: Any): Boolean {
        // Computed even when the status check alone would decide the result.
        val remainingTimeMillis = TimeFormatUtils.remainingTimeMillis(viewModel.reservation?.addDate)
        return viewModel.reservation?.status == ReservationStatus.RESERVED &&
            remainingTimeMillis <= 0L
    }
}

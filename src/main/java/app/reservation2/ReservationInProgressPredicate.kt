/*
 * True only while the current reservation's car operation status is IN_PROGRESS. A null
 * reservation gives false.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.data.common.CarOperationStatus

class ReservationInProgressPredicate(
    private val viewModel: ReservationManager2,
) : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return viewModel.reservation?.carOperationStatus == CarOperationStatus.IN_PROGRESS
    }
}

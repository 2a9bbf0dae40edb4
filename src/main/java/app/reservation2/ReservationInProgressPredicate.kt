package app.reservation2

import util.function.e_2
import pl.calnenex.carsharing.data.common.CarOperationStatus

/**
 * A null reservation gives false.
 */
class ReservationInProgressPredicate(
    private val viewModel: ReservationManager2,
) : e_2<Any> {
    override fun test(it: Any): Boolean {
        // The argument is ignored; only the stored reservation's status matters.
        return viewModel.reservation?.carOperationStatus == CarOperationStatus.IN_PROGRESS
    }
}

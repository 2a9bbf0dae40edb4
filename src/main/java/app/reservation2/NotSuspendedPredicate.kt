package app.reservation2

import util.function.e_2
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus

class NotSuspendedPredicate(
    private val viewModel: ReservationManager2,
) : e_2<Any> {
    /**
     * A null or FAILED status gives false; the argument is ignored.
     */
    override fun test(it: Any): Boolean {
        return viewModel.suspensionStatus == SuspensionStatus.NOT_SUSPENDED
    }
}

package app.reservation2

import util.function.e_2
import pl.calnenex.carsharing.util.api.rental.SuspensionData
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus

class SuspendedPredicate(
    private val viewModel: ReservationManager2,
) : e_2<SuspensionData> {
    /**
     * The exact negation of NotSuspendedPredicate: FAILED or null status also gives true.
     */
    override fun test(it: SuspensionData): Boolean {
        return viewModel.suspensionStatus != SuspensionStatus.NOT_SUSPENDED
    }
}

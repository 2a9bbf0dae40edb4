/*
 * True while the suspension status is anything but NOT_SUSPENDED, null included. The
 * SuspensionData argument is never read.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.util.api.rental.SuspensionData
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus

class SuspendedPredicate(
    private val viewModel: ReservationManager2,
) : Predicate<SuspensionData> {
    override fun test(it: SuspensionData): Boolean {
        return viewModel.suspensionStatus != SuspensionStatus.NOT_SUSPENDED
    }
}

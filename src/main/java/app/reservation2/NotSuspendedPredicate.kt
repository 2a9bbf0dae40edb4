/*
 * Passes any item while the view model's suspension status is NOT_SUSPENDED, without inspecting
 * the item itself.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus

class NotSuspendedPredicate(
    private val viewModel: ReservationManager2,
) : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return viewModel.suspensionStatus == SuspensionStatus.NOT_SUSPENDED
    }
}

/*
 * Tests the presenter's stored suspension status, not the incoming SuspensionData. An item passes
 * unless that status is SUSPENDED, so a null status also passes.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.util.api.rental.SuspensionData
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus

class NotSuspendedFilter(private val presenter: ReservationManager2) : Predicate<SuspensionData> {

    override fun test(suspensionData: SuspensionData): Boolean {
        return presenter.suspensionStatus != SuspensionStatus.SUSPENDED
    }
}

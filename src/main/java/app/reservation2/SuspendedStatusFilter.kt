/*
 * Ignores its item and passes only while the presenter's suspension status is SUSPENDED, the
 * inverse of NotSuspendedFilter's test.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus

class SuspendedStatusFilter(private val presenter: ReservationManager2) : Predicate<Any> {

    override fun test(it: Any): Boolean {
        return presenter.suspensionStatus == SuspensionStatus.SUSPENDED
    }
}

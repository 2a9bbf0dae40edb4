package app.reservation2

import util.function.e_2
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus

class SuspendedStatusFilter(private val presenter: ReservationManager2) : e_2<Any> {

    override fun test(it: Any): Boolean {
        // The item is ignored, so only the cached suspensionStatus decides.
        return presenter.suspensionStatus == SuspensionStatus.SUSPENDED
    }
}

package app.reservation2

import util.function.e_2
import pl.calnenex.carsharing.util.api.rental.SuspensionData
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus

class NotSuspendedFilter(private val presenter: ReservationManager2) : e_2<SuspensionData> {

    override fun test(suspensionData: SuspensionData): Boolean {
        // The inverse of SuspendedStatusFilter. The incoming data is ignored, and only the cached
        // status counts.
        return presenter.suspensionStatus != SuspensionStatus.SUSPENDED
    }
}

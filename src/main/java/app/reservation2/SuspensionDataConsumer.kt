package app.reservation2

import util.function.c_2
import pl.calnenex.carsharing.util.api.rental.SuspensionData

class SuspensionDataConsumer(private val presenter: ReservationManager2) : c_2<SuspensionData> {

    override fun accept(suspensionData: SuspensionData) {
        // This cached status is what SuspendedStatusFilter and NotSuspendedFilter compare against.
        presenter.suspensionStatus = suspensionData.status
    }
}

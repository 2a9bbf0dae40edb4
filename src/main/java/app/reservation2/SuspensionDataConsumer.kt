/*
 * Copies the status of each SuspensionData onto the presenter's suspensionStatus, which
 * NotSuspendedFilter and SuspendedStatusFilter read back.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.util.api.rental.SuspensionData

class SuspensionDataConsumer(private val presenter: ReservationManager2) : Consumer<SuspensionData> {

    override fun accept(suspensionData: SuspensionData) {
        presenter.suspensionStatus = suspensionData.status
    }
}

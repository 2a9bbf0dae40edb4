/*
 * Kind 0 stores the status of emitted SuspensionData on the ReservationManager2 target. Any other
 * kind calls showRetry on a nullable DialogHost target.
 */
package app.reservation2

import app.maintenance.DialogHost
import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.util.api.rental.SuspensionData

class SuspensionStatusConsumer(
    private val target: Any?,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // Throws if the value is not SuspensionData.
                val data = value as SuspensionData
                (target as ReservationManager2).suspensionStatus = data.status
            }
            else -> (target as DialogHost?)?.showRetry()
        }
    }
}

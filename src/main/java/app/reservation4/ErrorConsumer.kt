/*
 * Rx Consumer that ignores its argument: variants 0 and 1 call showRetry on a non-null DialogHost
 * receiver, and any other variant clears the BusinessTripManager's upcomingTrip.
 */
package app.reservation4

import app.businesstrip2.BusinessTripManager
import app.maintenance.DialogHost
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val receiver: Any?, private val variant: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        when (variant) {
            0 -> (receiver as DialogHost?)?.showRetry()
            1 -> (receiver as DialogHost?)?.showRetry()
            else -> (receiver as BusinessTripManager).upcomingTrip = null
        }
    }
}

package app.history.mapping

import app.maintenance.DialogHost
import rx.SubscriptionHandle
import util.function.ThrowingConsumer

class CallbackConsumerFive(
    val target: DialogHost?,
    val schemeKind: Int,
) : ThrowingConsumer<SubscriptionHandle> {
    /**
     * All three branches call showRetry; the handle is ignored and a null target does nothing.
     */
    override fun accept(any: SubscriptionHandle) {
        when(schemeKind){
            0 -> target?.showRetry()
            1 -> target?.showRetry()
            else -> target?.showRetry()
        }
    }
}

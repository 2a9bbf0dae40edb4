package app.history.mapping

import app.maintenance.DialogHost
import rx.SubscriptionHandle
import util.function.ThrowingConsumer

class CallbackConsumerThree(
    val target: DialogHost?,
    val schemeKind: Int,
) : ThrowingConsumer<SubscriptionHandle> {
    /**
     * Both branches call showRetry; the handle is ignored and a null target does nothing.
     */
    override fun accept(disposable: SubscriptionHandle) {
        when (schemeKind) {
            0 -> target?.showRetry()
            else -> target?.showRetry()
        }
    }
}

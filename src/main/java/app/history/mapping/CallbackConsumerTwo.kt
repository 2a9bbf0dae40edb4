package app.history.mapping

import app.maintenance.ScreenView2
import rx.SubscriptionHandle
import util.function.ThrowingConsumer

class CallbackConsumerTwo(
    val target: ScreenView2?,
    val schemeKind: Int,
) : ThrowingConsumer<SubscriptionHandle>{
    /**
     * Both branches call showRetry; the handle is ignored and a null target does nothing.
     */
    override fun accept(any: SubscriptionHandle) {
        when(schemeKind){
            0 -> target?.showRetry()
            else -> target?.showRetry()
        }
    }
}

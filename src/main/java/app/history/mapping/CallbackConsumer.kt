package app.history.mapping

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import rx.SubscriptionHandle
import util.function.ThrowingConsumer

class CallbackConsumer(
    val target: DialogHost?,
    val schemeKind: Int,
) : ThrowingConsumer<SubscriptionHandle>{
    /**
     * The handle is ignored; a null target makes this a no-op for every kind.
     */
    override fun accept(any: SubscriptionHandle) {
        when(schemeKind){
            // A non-null target of another kind that is not a ScreenView2 makes the cast throw.
            0 -> target?.showRetry()
            // Any other kind always holds a ScreenView2.
            else -> (target as ScreenView2?)?.showRetry()
        }
    }
}

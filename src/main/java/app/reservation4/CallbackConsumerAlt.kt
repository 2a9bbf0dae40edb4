/*
 * On subscription it calls showRetry on the target. Kinds 0 and 1 call it through DialogHost, and
 * any other kind first casts to ScreenView2, which throws for a host of another type.
 */
package app.reservation4

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class CallbackConsumerAlt(private val target: DialogHost?, private val kind: Int) : Consumer<Disposable> {
    override fun accept(t: Disposable) { when (kind) {
        0 -> target?.showRetry()
        1 -> target?.showRetry()
        else -> (target as ScreenView2?)?.showRetry()
    }
    }
}

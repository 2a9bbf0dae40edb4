/*
 * On subscription it calls showRetry on the target. Kinds 0 and 1 first cast to ScreenView2, which
 * throws ClassCastException for another DialogHost type, and other kinds call DialogHost directly.
 */
package app.reservation4

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class CallbackConsumerWithLock(private val target: DialogHost?, private val kind: Int) : Consumer<Disposable> {
    override fun accept(t: Disposable) { when (kind) {
        0 -> (target as ScreenView2?)?.showRetry()
        1 -> (target as ScreenView2?)?.showRetry()
        else -> target?.showRetry()
    }
    }
}

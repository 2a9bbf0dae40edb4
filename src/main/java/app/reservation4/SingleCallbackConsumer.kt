/*
 * On subscription it calls showRetry on the screen view when the view is non-null, whatever kind
 * holds.
 */
package app.reservation4

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class SingleCallbackConsumer(private val target: ScreenView2?, private val kind: Int) : Consumer<Disposable> {
    override fun accept(t: Disposable) { when (kind) {
        0 -> target?.showRetry()
        else -> target?.showRetry()
    }
    }
}

/*
 * On subscription it calls showRetry on the screen view, doing nothing when the view is null.
 */
package app.reservation4

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class TargetCallbackConsumer(private val target: ScreenView2?) : Consumer<Disposable> {
    override fun accept(t: Disposable) { target?.showRetry() }
}

/*
 * When the stream is subscribed, calls showRetry on the target. Kind 0 casts the target to
 * ScreenView2 and any other kind casts it to LoadingDialogHost.
 */
package app.reservation2

import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class DualNotifyConsumer(
    private val target: DialogHost?,
    private val kind: Int,
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        when (kind) {
            // A null target skips the call, but a non-null target of the other type makes the cast
            // throw.
            0 -> (target as ScreenView2?)?.showRetry()
            else -> (target as LoadingDialogHost?)?.showRetry()
        }
    }
}

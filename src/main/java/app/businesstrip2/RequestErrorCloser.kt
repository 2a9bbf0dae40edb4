/*
 * On subscription, calls showRetry on the ScreenView2 when present and ignores the Disposable.
 */
package app.businesstrip2

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class RequestErrorCloser(private val target: ScreenView2?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        target?.showRetry()
    }
}

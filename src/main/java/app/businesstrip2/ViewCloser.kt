/*
 * Subscribe-time hook that calls showRetry on the DialogHost when present and ignores the
 * Disposable.
 */
package app.businesstrip2

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ViewCloser(private val target: DialogHost?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        target?.showRetry()
    }
}

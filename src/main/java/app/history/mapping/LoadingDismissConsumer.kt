/*
 * Subscribe hook for a request chain: when the chain is subscribed, it calls showRetry on the
 * dialog host if one was given, whatever the kind.
 */
package app.history.mapping

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class LoadingDismissConsumer(
    private val loadingView: DialogHost?,
    private val kind: Int
) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        when (kind) {
            0 -> loadingView?.showRetry()
            else -> loadingView?.showRetry()
        }
    }
}

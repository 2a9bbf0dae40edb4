/*
 * Subscribe hook for deleteNotificationAlert: on subscription it calls showRetry on the view, cast
 * to ScreenView2 for kind 0, and a null view does nothing.
 */
package app.history.mapping

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class RouteLoadingDismissConsumer(
    private val loadingView: DialogHost?,
    private val kind: Int) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        when (kind) {
            0 -> (loadingView as ScreenView2?)?.showRetry()
            else -> loadingView?.showRetry()
        }
    }
}

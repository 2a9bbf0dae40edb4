/*
 * Subscribe hook for loadReservation: on subscription it calls showRetry on the view, cast by
 * kind, and it does nothing when the view is null.
 */
package app.history.mapping

import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ReservationLoadingDismissConsumer(
    private val loadingView: DialogHost?,
    private val kind: Int
) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        when (kind) {
            // A non-null view must be a LoadingDialogHost here, or the cast throws.
            0 -> (loadingView as LoadingDialogHost?)?.showRetry()
            else -> (loadingView as ScreenView2?)?.showRetry()
        }
    }
}

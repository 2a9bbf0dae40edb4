/*
 * When subscribed, calls showRetry on the given loading dialog host, and does nothing when the
 * host is null.
 */
package app.lanravia

import app.maintenance.LoadingDialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class JoinProgramDismissConsumer(val view: LoadingDialogHost?) : Consumer<Disposable> {

    override fun accept(o: Disposable) {
        view?.showRetry()
    }
}

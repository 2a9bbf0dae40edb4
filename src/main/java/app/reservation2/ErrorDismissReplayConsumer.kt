/*
 * Same behaviour as ErrorDismissConsumer: every received Disposable triggers showRetry on the
 * nullable host, and the Disposable goes unused.
 */
package app.reservation2

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ErrorDismissReplayConsumer(
    private val presenter: DialogHost?
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        presenter?.showRetry()
    }

}

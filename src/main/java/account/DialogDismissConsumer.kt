/*
 * When handed a Disposable, asks the attached DialogHost to show retry, ignoring the Disposable
 * and doing nothing without a host.
 */
package account

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class DialogDismissConsumer(private val view: DialogHost?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

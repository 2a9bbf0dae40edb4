/*
 * At subscription time, shows the retry state on the dialog host if one is present; with a null
 * host nothing happens.
 */
package app.reservation2

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ProgressHideConsumer(private val view: DialogHost?) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

/*
 * On subscription, asks the dialog host to show its retry state; a null host makes this a no-op.
 */
package app.reservation2

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class FinishViewConsumer(private val view: DialogHost?) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

/*
 * Calls showRetry on the dialog host when the stream is subscribed; a missing host is skipped.
 */
package app.reservation2

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ViewCloseConsumer(private val view: DialogHost?) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

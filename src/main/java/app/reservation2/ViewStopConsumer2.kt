/*
 * On subscription, triggers showRetry on the dialog host; passing a null host turns this into a
 * no-op.
 */
package app.reservation2

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ViewStopConsumer2(private val view: DialogHost?) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

/*
 * Calls showRetry on the given dialog host when subscribed, and does nothing when the host is
 * null.
 */
package app.lanravia

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class CarSupportDismissConsumer(val view: DialogHost?) : Consumer<Disposable> {

    override fun accept(o: Disposable) {
        view?.showRetry()
    }
}

/*
 * Calls showRetry on the dialog host when the stream is subscribed, and does nothing if the host
 * is null.
 */
package app.reservation2

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class RentalNotifyConsumer(
    private val callback: DialogHost?,
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        callback?.showRetry()
    }
}

/*
 * Calls showRetry on the screen view when the stream is subscribed, and does nothing if the view
 * is null.
 */
package app.reservation2

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ReservationNotifyConsumer(
    private val callback: ScreenView2?,
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        callback?.showRetry()
    }
}

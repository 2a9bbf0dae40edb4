/*
 * Consumes a Disposable without using it and calls showRetry on the view when the view is not
 * null.
 */
package app.radar2

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ReservationCompleteConsumer<T>(val reservation: ScreenView2?) :
    Consumer<Disposable> {
    override fun accept(t: Disposable) {
        reservation?.showRetry()
    }

}

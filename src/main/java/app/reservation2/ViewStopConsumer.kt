/*
 * At subscription, calls showRetry on the screen if there is one; with no screen nothing happens.
 */
package app.reservation2

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ViewStopConsumer(private val view: ScreenView2?) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

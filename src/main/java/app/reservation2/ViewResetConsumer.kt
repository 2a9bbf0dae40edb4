/*
 * When subscribed, asks the screen to show retry, doing nothing if the screen is null.
 */
package app.reservation2

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ViewResetConsumer(private val view: ScreenView2?) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

/*
 * When handed a Disposable, asks the attached ScreenView2 to show retry, ignoring the Disposable
 * and doing nothing without a view.
 */
package account

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ErrorClearConsumer(private val view: ScreenView2?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

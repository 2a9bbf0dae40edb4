/*
 * Whatever kind it is given, it calls showRetry on the attached ScreenView2 when handed a
 * Disposable, ignoring the Disposable; without a view it does nothing.
 */
package account

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ResultCloseConsumer(private val view: ScreenView2?, private val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        when (kind) {
            0 -> view?.showRetry()

            else -> view?.showRetry()
        }
    }
}

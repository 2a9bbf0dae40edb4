/*
 * On subscription, shows the retry state on the screen; a null screen leaves this a no-op.
 */
package app.reservation2

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ViewReleaseConsumer(private val view: ScreenView2?) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

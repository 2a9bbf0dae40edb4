package account

import app.maintenance.ScreenView2
import app.rxdisposable.Disposable
import app.rxfunction.Consumer

class ErrorClearConsumer(private val view: ScreenView2?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // Subscribing triggers retry on the screen; a null screen is ignored.
        view?.showRetry()
    }
}

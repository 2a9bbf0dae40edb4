package account

import app.maintenance.ScreenView2
import app.rxdisposable.Disposable
import app.rxfunction.Consumer

class ErrorDismissConsumer(private val view: ScreenView2?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // Shows retry on subscribe; a null screen does nothing.
        view?.showRetry()
    }
}

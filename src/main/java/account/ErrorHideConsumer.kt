package account

import app.maintenance.ScreenView2
import app.rxdisposable.Disposable
import app.rxfunction.Consumer

class ErrorHideConsumer(private val view: ScreenView2?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // Shows retry on subscription; skipped when the screen is null.
        view?.showRetry()
    }
}

package account

import app.maintenance.DialogHost
import app.rxdisposable.Disposable
import app.rxfunction.Consumer

class SpinnerStopConsumer(private val view: DialogHost?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // Subscribing shows retry on the view, if one is present.
        view?.showRetry()
    }
}

package account

import app.maintenance.DialogHost
import app.rxdisposable.Disposable
import app.rxfunction.Consumer

/**
 * Shows retry when subscribed; a missing view means nothing happens.
 */
class DialogDismissConsumer(private val view: DialogHost?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

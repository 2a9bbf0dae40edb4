package account

import app.maintenance.DialogHost
import app.rxdisposable.Disposable
import app.rxfunction.Consumer

class ContentHideConsumer(private val view: DialogHost?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // Shows retry when subscribed; does nothing if the view is null.
        view?.showRetry()
    }
}

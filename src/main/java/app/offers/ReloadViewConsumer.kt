package app.offers

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ReloadViewConsumer(val view: ScreenView2?) : Consumer<Disposable> {
    /**
     * Shows the loading state on subscription; does nothing for a null view.
     */
    override fun accept(disposable: Disposable) {
        view?.showLoading()
    }
}

/*
 * Ignores the given Disposable and puts the view, when present, into its loading state.
 */
package app.offers

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ClearViewConsumer(val view: ScreenView2?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        view?.showLoading()
    }
}

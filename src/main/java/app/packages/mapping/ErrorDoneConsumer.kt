/*
 * Receives the Disposable of a new subscription and asks the view, when present, to show retry; a
 * null view does nothing.
 */
package app.packages.mapping

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ErrorDoneConsumer(private val view: ScreenView2?) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        view?.showRetry()
    }
}

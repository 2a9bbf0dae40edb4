package app.offers

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the loading state on subscription; [kind] 0 and 1 expect a [ScreenView2].
 */
class ViewRefreshConsumer(val view: DialogHost?, val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        when (kind) {
            0 -> {
                // A non-null view that is not a ScreenView2 throws ClassCastException; a null view
                // is skipped.
                val screen = view as ScreenView2?
                screen?.showLoading()
            }
            1 -> {
                val screen = view as ScreenView2?
                screen?.showLoading()
            }
            else -> {
                // Other kinds show the DialogHost's progress without a cast.
                view?.showProgress()
            }
        }
    }
}

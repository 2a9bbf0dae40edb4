package app.offers

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.functions.Action

/**
 * Hides the loading state when the call ends; the counterpart of the consumers that show it on
 * subscription. A null view is skipped.
 */
class HideLoadingAction(val view: ScreenView2?) : Action {
    override fun run() {
        view?.hideLoading()
    }
}

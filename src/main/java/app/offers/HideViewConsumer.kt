package app.offers

import app.maintenance.ScreenView2

class HideViewConsumer(val view: ScreenView2?) : pa.c_2<na.b_2> {
    /**
     * Shows the loading state when subscribed; a null view is skipped.
     */
    override fun accept(disposable: na.b_2) {
        view?.showLoading()
    }
}

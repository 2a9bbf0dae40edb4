package app.offers

import app.maintenance.ScreenView2

class ClearViewConsumer(val view: ScreenView2?) : pa.c_2<na.b_2> {
    /**
     * Shows the loading state on subscription; null view is ignored.
     */
    override fun accept(disposable: na.b_2) {
        view?.showLoading()
    }
}

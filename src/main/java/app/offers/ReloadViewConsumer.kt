package app.offers

import app.maintenance.ScreenView2

class ReloadViewConsumer(val view: ScreenView2?) : pa.c_2<na.b_2> {
    /**
     * Shows the loading state on subscription; does nothing for a null view.
     */
    override fun accept(disposable: na.b_2) {
        view?.showLoading()
    }
}

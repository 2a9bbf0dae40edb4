package app.offers

import app.maintenance.ScreenView2

class DismissViewConsumer(val view: ScreenView2?) : pa.c_2<na.b_2> {
    /**
     * Shows loading when subscribed; a null view means no call.
     */
    override fun accept(disposable: na.b_2) {
        view?.showLoading()
    }
}

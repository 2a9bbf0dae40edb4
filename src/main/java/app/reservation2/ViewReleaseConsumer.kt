package app.reservation2

import app.maintenance.ScreenView2
import na.b_2
import util.function.c_2

class ViewReleaseConsumer(private val view: ScreenView2?) : c_2<b_2> {

    /**
     * Only the view is used, and null means nothing happens.
     */
    override fun accept(disposable: b_2) {
        view?.showRetry()
    }
}

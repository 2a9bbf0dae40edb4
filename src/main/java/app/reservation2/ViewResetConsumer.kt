package app.reservation2

import app.maintenance.ScreenView2
import na.b_2
import util.function.c_2

class ViewResetConsumer(private val view: ScreenView2?) : c_2<b_2> {

    /**
     * The disposable is ignored, and a null view does nothing.
     */
    override fun accept(disposable: b_2) {
        view?.showRetry()
    }
}

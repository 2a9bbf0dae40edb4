package app.reservation2

import app.maintenance.ScreenView2
import na.b_2
import util.function.c_2

class ViewStopConsumer(private val view: ScreenView2?) : c_2<b_2> {

    /**
     * The disposable argument is unused, and the call is skipped when the view is null.
     */
    override fun accept(disposable: b_2) {
        view?.showRetry()
    }
}

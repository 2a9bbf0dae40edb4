package app.reservation2

import app.maintenance.DialogHost
import na.b_2
import util.function.c_2

class ViewCloseConsumer(private val view: DialogHost?) : c_2<b_2> {

    /**
     * The disposable is ignored, and the call is skipped for a null view.
     */
    override fun accept(disposable: b_2) {
        view?.showRetry()
    }
}

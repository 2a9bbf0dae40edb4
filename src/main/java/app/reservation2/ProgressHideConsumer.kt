package app.reservation2

import app.maintenance.DialogHost
import na.b_2
import util.function.c_2

class ProgressHideConsumer(private val view: DialogHost?) : c_2<b_2> {

    /**
     * The disposable is unused, and nothing happens when the view is null.
     */
    override fun accept(disposable: b_2) {
        view?.showRetry()
    }
}

package app.reservation2

import app.maintenance.DialogHost
import na.b_2
import util.function.c_2

class HideViewConsumer(private val view: DialogHost?) : c_2<b_2> {

    /**
     * The disposable is unused, and a null view makes this a no-op.
     */
    override fun accept(disposable: b_2) {
        view?.showRetry()
    }
}

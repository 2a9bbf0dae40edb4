package app.lanravia

import app.maintenance.DialogHost

/**
 * Used by declareServiceJob. The argument is ignored; showRetry is called only when a view is
 * present.
 */
class ServiceJobDismissConsumer(val view: DialogHost?) : pa.c_2<na.b_2> {

    override fun accept(o: na.b_2) {
        view?.showRetry()
    }
}

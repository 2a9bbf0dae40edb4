package app.lanravia

import app.maintenance.DialogHost

/**
 * Used by getCarSupport. It does nothing when there is no view, and otherwise calls showRetry.
 */
class CarSupportDismissConsumer(val view: DialogHost?) : pa.c_2<na.b_2> {

    override fun accept(o: na.b_2) {
        view?.showRetry()
    }
}

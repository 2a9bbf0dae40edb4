package app.reservation2

import app.maintenance.DialogHost
import na.b_2
import util.function.c_2

class GatewayNotifyConsumer(
    private val callback: DialogHost?,
) : c_2<b_2> {
    /**
     * A null callback shows nothing.
     */
    override fun accept(it: b_2) {
        callback?.showRetry()
    }
}

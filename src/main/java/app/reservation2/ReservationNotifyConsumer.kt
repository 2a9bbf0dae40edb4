package app.reservation2

import app.maintenance.ScreenView2
import na.b_2
import util.function.c_2

class ReservationNotifyConsumer(
    private val callback: ScreenView2?,
) : c_2<b_2> {
    /**
     * A null callback shows nothing.
     */
    override fun accept(it: b_2) {
        callback?.showRetry()
    }
}

package app.radar2

import app.maintenance.ScreenView2
import na.b_2
import util.function.c_2

class ReservationCompleteConsumer<T>(val reservation: ScreenView2?) :
    c_2<b_2> {
    /**
     * The received value is ignored; it only asks the screen, if present, to show retry.
     */
    override fun accept(t: b_2) {
        reservation?.showRetry()
    }

}

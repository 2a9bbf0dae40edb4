package app.map

import app.logging.Logger
import util.function.c_2

object ReservationStateErrorConsumer : c_2<Any?> {
    override fun accept(e: Any?) {
        // This assumes every error is a Throwable; any other value throws ClassCastException.
        Logger.logError(e as Throwable, "currentReservationState")
    }
}

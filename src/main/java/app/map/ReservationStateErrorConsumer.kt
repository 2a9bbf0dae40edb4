/*
 * Casts its input to Throwable and logs it under currentReservationState.
 */
package app.map

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

object ReservationStateErrorConsumer : Consumer<Any> {
    override fun accept(e: Any) {
        Logger.logError(e as Throwable, "currentReservationState")
    }
}

/*
 * Stateless RxJava error consumer that passes every error to Logger.
 */
package app.calendar

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.log(error)
    }
}

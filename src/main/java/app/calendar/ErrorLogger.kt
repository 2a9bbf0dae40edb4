package app.calendar

import logging.Logger

/**
 * Passed as the stream's error handler, so failures reach the shared logger.
 */
object ErrorLogger : pa.c_2<Throwable> {
    override fun accept(error: Throwable) {
        Logger.getInstance().log(error)
    }
}

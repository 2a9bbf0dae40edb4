package app.util2

import app.platform.Platform

/**
 * Passes every log message on to the platform logger.
 */
class ErrorLogger : HttpLoggingInterceptor.Logger {
    /**
     * Forwards every message, unfiltered, to the shared Platform instance with the fixed argument
     * 6.
     */
    override fun log(message: String) {
        Platform.log(Platform.instance, message, 6)
    }
}

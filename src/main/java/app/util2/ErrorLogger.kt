package app.util2

import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Passes every log message on to the platform logger.
 */
class ErrorLogger : HttpLoggingInterceptor.Logger {
    /**
     * Forwards every message, unfiltered, to the shared Platform instance.
     */
    override fun log(message: String) {
        Platform.get().log(message)
    }
}

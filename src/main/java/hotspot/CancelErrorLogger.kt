/*
 * Failure handler that logs ride-cancel errors with a fixed prefix.
 */
package hotspot

import app.errormap.Failure
import logging.Logger

object CancelErrorLogger : (Failure) -> Unit {
    override fun invoke(error: Failure) {
        Logger.log("cancelRideError: $error")
    }
}

/*
 * Logs any throwable passed in under the lastLocation tag.
 */
package app.map

import logging.Logger

object LastLocationErrorHandler : Function1<Throwable, Unit> {
    override operator fun invoke(e: Throwable) {
        Logger.logError(e, "lastLocation")
    }
}

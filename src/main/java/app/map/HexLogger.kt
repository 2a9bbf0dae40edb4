/*
 * Logs each getHexes failure at info level, using the failure's string form.
 */
package app.map

import app.errormap.Failure
import logging.Logger

object HexLogger : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        Logger.info("getHexes: $failure")
        return
    }
}

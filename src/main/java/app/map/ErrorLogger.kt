/*
 * Logs any throwable at error level with the fixed tag "showMapItems".
 */
package app.map

import logging.Logger

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.error(e, "showMapItems")
        return
    }
}

package app.finalgrade

import app.errormap.Failure
import logging.Logger

/**
 * Failure callback that only writes the failure to the log, prefixed with loadTalsaLor.
 */
object TalsaLorLogger : (Failure) -> Unit {
    override fun invoke(p1: Failure) =
        Logger.log("loadTalsaLor: $p1")
}

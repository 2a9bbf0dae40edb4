/*
 * Logs any Failure passed to it through Logger, prefixed with a fixed label.
 */
package app.finalgrade

import app.errormap.Failure
import logging.Logger

object EcoRatingLogger : (Failure) -> Unit {
    override fun invoke(p1: Failure) =
        Logger.log("loadTalsaLor: $p1")
}

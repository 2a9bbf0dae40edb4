/*
 * Sends every eco rating load failure to the Logger, prefixed with a fixed label.
 */
package app.ui.history

import app.errormap.Failure
import logging.Logger

internal val EcoRatingLogger: (Failure) -> Unit = {
    Logger.log("loadTalsaLor: $it")
}

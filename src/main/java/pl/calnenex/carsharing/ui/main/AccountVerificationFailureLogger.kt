package pl.calnenex.carsharing.ui.main

import app.errormap.Failure
import logging.Logger

/**
 * A failed load of the account's verification on the main screen is only logged; the screen
 * stays as it is.
 */
object AccountVerificationFailureLogger : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        Logger.log("Account verification not loaded: $failure")
    }
}

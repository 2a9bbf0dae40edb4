package app.navigation.clicks

import app.errormap.Failure
import logging.Logger

/**
 * Failure side of the verification step lookup in NavigationPresenter.showVerificationStatus:
 * the failure is only logged, and the menu keeps what it shows.
 */
object VerificationFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        Logger.log("fetchAccountVerificationStep failure: $failure")
    }
}

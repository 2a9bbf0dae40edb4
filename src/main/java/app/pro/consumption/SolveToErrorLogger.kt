/*
 * Only logs a failed getSolveToInformation call, and shows nothing. A CodedFailure is logged with
 * its code and message; any other failure is logged with its class's canonical name and a fixed
 * message.
 */
package app.pro.consumption

import app.errormap.Failure
import app.errormap.Failure.CodedFailure

class SolveToErrorLogger(private val presenter: RentalPresenter): (Failure) -> Unit {
    override fun invoke(specific: Failure) {
        if (specific is CodedFailure) {
            presenter.analyticsManager.logError("getSolveToInformation",
                    specific.errorCode,
                    specific.errorMessage)
        } else {
            presenter.analyticsManager.logError("getSolveToInformation",
                    specific::class.java.canonicalName,
                    "unhandled specific error")
        }
    }
}

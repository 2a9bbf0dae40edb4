/*
 * Reacts to a failed resume. It sets the reservation active again in the view and shows the
 * generic error string. It then logs under "onResumeClicked", using the code and message of a
 * CodedFailure, or otherwise the failure's class name.
 */
package app.pro.consumption

import app.errormap.Failure
import app.errormap.Failure.CodedFailure
import pl.express.traficar.R

class ResumeClickedErrorHandler(private val presenter: RentalPresenter):(Failure) -> Unit {

    override fun invoke(failure: Failure) {
        presenter.view?.setReservationActive(true)
        presenter.view?.showWarningRes(R.string.error)
        val analyticsMng = presenter.analyticsManager
        if (failure is CodedFailure) {
            analyticsMng.logError("onResumeClicked", failure.errorCode,
                    failure.errorMessage)
        } else {
            analyticsMng.logError("onResumeClicked", failure::class.java.canonicalName,
                    "unhandled specific error")
        }
    }

}

/*
 * Failure callback that LoadAction passes to startResumingScooterRide. It finishes the view's
 * flow, sets the reservation active again and shows the generic error string. It then logs under
 * "startResumingScooterRide", by code and message when the failure is coded, or else by class
 * name.
 */
package app.pro.consumption

import app.errormap.Failure
import app.errormap.Failure.CodedFailure
import pl.express.traficar.R

class StartResumingScooterErrorHandler(private val presenter: RentalPresenter):(Failure) -> Unit {

    override fun invoke(failure: Failure) {
        presenter.view?.finishFlow()
        presenter.view?.setReservationActive(true)
        presenter.view?.showWarningRes(R.string.error)
        val analyticsMng = presenter.analyticsManager
        if (failure is CodedFailure) {
            analyticsMng.logError("startResumingScooterRide", failure.errorCode,
                    failure.errorMessage)
        } else {
            analyticsMng.logError("startResumingScooterRide", failure::class.java.canonicalName,
                    "unhandled specific error")
        }
    }
}

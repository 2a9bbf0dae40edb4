/*
 * Handles a failed fill-data request. Every failure is first tracked. A server error then shows a
 * message, while coded and other failures are only logged under the "sendFillData" tag; the other
 * failures are logged with their class name as the code.
 */
package app.drivinglicence

import app.errormap.Failure
import pl.express.traficar.R

class FillDataErrorHandler(
    private val presenter: DrivingLicensePresenter
) : (Failure) -> Unit {
    override fun invoke(error: Failure) {
        presenter.analyticsManager.trackFillDataError()
        when (error) {
            Failure.ServerErrorFailure -> presenter.view?.showInfoRes(R.string.server_error_fill_data)
            is Failure.CodedFailure -> presenter.analyticsManager.logApiError("sendFillData", error.errorCode, error.errorMessage)
            else -> presenter.analyticsManager.logApiError("sendFillData", error::class.java.canonicalName, "unhandled specific error")
        }
    }
}

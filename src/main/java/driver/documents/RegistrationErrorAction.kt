/*
 * Handles a registration failure by always logging it and hiding the loading indicator, then
 * choosing a reaction by failure type. A fill-data-required failure opens a dialog that offers to
 * fill in data or skip. Server errors show a server error message, and all other failures show a
 * data error message. Coded and unrecognised failures are also logged with an error code and
 * message.
 */
package driver.documents

import app.errormap.Failure
import app.errormap.SessionFailureCategory
import pl.express.traficar.R

class RegistrationErrorAction(private val presenter: UserDataPresenter) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        with(presenter) {
            analyticsManager.logRegistrationFailed()

            view?.hideLoadingIndicator()

            when (failure) {
                is SessionFailureCategory.FillDataRequired -> {
                    analyticsManager.logFillDataRequired()

                    // The positive button runs SkipRegistrationAction and the negative button runs
                    // CancelRegistrationAction, and all four texts come from string resources.
                    view?.showSkipRegistrationDialog(
                        resProvider.getString(R.string.registration_alert_fill_data_title),
                        resProvider.getString(R.string.registration_alert_fill_data_description),
                        resProvider.getString(R.string.fill_data),
                        resProvider.getString(R.string.action_skip),
                        SkipRegistrationAction(presenter),
                        CancelRegistrationAction(presenter)
                    )
                }
                Failure.ServerErrorFailure -> {
                    view?.showInfoRes(R.string.server_error_fill_data)
                }
                is Failure.CodedFailure -> {
                    analyticsManager.logRegistrationError(
                        failure.errorCode,
                        failure.errorMessage
                    )

                    view?.showInfoRes(R.string.data_error_fill_data)
                }
                else -> {
                    // Unmatched failures are logged under their class's canonical name with a
                    // fixed message.
                    analyticsManager.logRegistrationError(
                        failure::class.java.canonicalName,
                        "unhandled specific error"
                    )

                    view?.showInfoRes(R.string.data_error_fill_data)
                }
            }
        }
    }
}

/*
 * Turns a failed registration call into an on-screen message and analytics events, using the view
 * and analytics manager of the presenter it was built with.
 */
package app.address

import app.errormap.Failure
import pl.express.traficar.R

class ErrorResultHandler(
    private val presenter: FillDataPresenter,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        val manager = presenter.analyticsManager
        manager.logRegistrationFailed()
        // Every failure logs the generic registration failure first. Only non-server failures also
        // log a detailed error: the code and message when the failure carries them, otherwise its
        // class name.
        when {
            failure == Failure.ServerErrorFailure -> presenter.view?.showInfoRes(R.string.server_error_fill_data)
            else -> {
                presenter.view?.showInfoRes(R.string.data_error_fill_data)
                if (failure is Failure.CodedFailure) {
                    manager.logRegistrationError(
                        failure.errorCode,
                        failure.errorMessage,
                    )
                } else manager.logRegistrationError(
                    failure::class.java.canonicalName,
                    "unhandled specific error",
                )
            }
        }
    }
}

/*
 * Handles a failed request. `kind` decides what the receiver must be and which message is shown.
 */
package additionalservice

import app.errormap.Failure
import app.phoneverification.PhoneVerificationPresenter
import pl.express.traficar.R

class ErrorResultHandler(private val receiver: Any?, private val kind: Int) : (Failure) -> Unit {
    override fun invoke(incomingFailure: Failure) {
        when (kind) {
            // Kind 0 expects an AdditionalServicePresenter and shows a warning from a string
            // resource. Any other kind expects a PhoneVerificationPresenter, hides its loading and
            // shows a generic error.
            0 -> (receiver as AdditionalServicePresenter).view?.showWarningRes(R.string.invoice_get_data_error_title)
            else -> {
                val presenter = receiver as PhoneVerificationPresenter
                presenter.view?.hideLoading()
                presenter.view?.showError(presenter.resourceProvider.getString(R.string.error_something_went_wrong))
            }
        }
    }
}

/*
 * Turns a failure from setting the default card into an error message on the presenter's view. All
 * branches share one title and the error type, and the failure kind only picks the message text.
 * If the view is null, no message is shown.
 */
package app.cards2

import app.errormap.Failure
import app.errormap.LocationIntentState
import app.errormap.PaymentState
import app.toast.MessageType
import pl.express.traficar.R

internal class SetDefaultCardErrorHandler(private val presenter: ProfilePaymentPresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        val view = presenter.view
        when(failure) {
            // Active or processing reservations and a missing location permission all lead to the
            // same reservation message.
            PaymentState.ActiveReservation,
            PaymentState.ProcessingReservation,
            LocationIntentState.LocationPermissionMissing -> {
                view?.showInfoMessage(
                    title = R.string.payment_card_set_default_error_title,
                    message = R.string.payment_card_set_default_error_reservation,
                    type = MessageType.ERROR
                )
            }
            // An unauthorized failure gets its own not-allowed message.
            Failure.UnauthorizedFailure -> {
                view?.showInfoMessage(
                    title = R.string.payment_card_set_default_error_title,
                    message = R.string.payment_card_set_default_error_not_allowed,
                    type = MessageType.ERROR
                )
            }
            else -> {
                // Any other failure falls back to the generic unknown-error text.
                view?.showInfoMessage(
                    title = R.string.payment_card_set_default_error_title,
                    message = R.string.unknown_error,
                    type = MessageType.ERROR
                )
            }
        }
    }
}

/*
 * Turns a failure from setting the default card into an error message, always under the same
 * title. Reservation-related states share one text, and an unauthorized failure gets its own text.
 */
package app.cards

import app.errormap.Failure
import app.errormap.LocationIntentState
import app.errormap.PaymentState
import pl.express.traficar.R

class SetDefaultErrorHandler(val presenter: PaymentCardsPresenter) : (Failure) -> Unit {
    override fun invoke(err: Failure) {
        if (err == PaymentState.ActiveReservation || err == PaymentState.ProcessingReservation || err == LocationIntentState.LocationPermissionMissing) {
            presenter.showError(R.string.payment_card_set_default_error_reservation, R.string.payment_card_set_default_error_title)
        } else if (err == Failure.UnauthorizedFailure) {
            presenter.showError(R.string.payment_card_set_default_error_not_allowed, R.string.payment_card_set_default_error_title)
        } else {
            // Any other failure shows the generic unknown-error text.
            presenter.showError(R.string.unknown_error, R.string.payment_card_set_default_error_title)
        }
    }
}

/*
 * Turns a failure from card deregistration into a message on the presenter's view. Each known
 * payment state gets its own text under the deregister title, and the reservation-related states
 * share one text and title.
 */
package app.cards

import app.errormap.Failure
import app.errormap.LocationIntentState
import app.errormap.PaymentState
import pl.express.traficar.R

class DeregisterErrorHandler(val presenter: PaymentCardsPresenter) : (Failure) -> Unit {
    override fun invoke(err: Failure) {
        if (err == PaymentState.CardDeregistrationFailed) {
            presenter.showError(R.string.payment_card_removed_error, R.string.payment_deregister_title)
        } else if (err == PaymentState.CreditCardMissing) {
            presenter.showError(R.string.payment_card_does_not_exist, R.string.payment_deregister_title)
        } else if (err == PaymentState.PaymentNotSuccessful) {
            // Unlike the other branches, this one calls the view directly rather than showError,
            // so the message is shown without the ERROR message type.
            presenter.view?.showInfoMessage(R.string.payment_cars_deregister_payment_in_progress_error_title, R.string.payment_cars_deregister_payment_in_progress_error)
        } else if (err == PaymentState.ActiveReservation || err == PaymentState.ProcessingReservation || err == LocationIntentState.LocationPermissionMissing) {
            presenter.showError(R.string.payment_card_deregister_active_reservation, R.string.payment_card_deregister_title)
        } else {
            // Any failure not matched above, including ones from other failure groups, falls back
            // to the generic unknown-error text.
            presenter.showError(R.string.unknown_error, R.string.payment_deregister_title)
        }
    }
}

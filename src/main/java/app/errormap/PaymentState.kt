/*
 * Payment failure singletons, each an ApiFailure built with null, produced from error codes by
 * PaymentErrorMapper.
 */
package app.errormap

sealed class PaymentState: Failure.ApiFailure(null) {

    object ProcessingReservation: PaymentState()

    object ActiveReservation: PaymentState()

    object CreditCardMissing: PaymentState()

    object PaymentNotSuccessful: PaymentState()

    object CardDeregistrationFailed: PaymentState()
}

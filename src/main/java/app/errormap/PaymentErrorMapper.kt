/*
 * Turns a payment error code string into its PaymentState singleton by exact match.
 */
package app.errormap

internal class PaymentErrorMapper(private val code: String) : () -> PaymentState? {
    /**
     * Matching is case-sensitive. Any code not listed yields null rather than throwing, so callers
     * must handle the null.
     */
    override fun invoke(): PaymentState? {
        return when (code) {
            "PAYMENT_STATUS_IS_NOT_SUCCESS" -> PaymentState.PaymentNotSuccessful
            "CREDIT_CARD_DOES_NOT_EXIST" -> PaymentState.CreditCardMissing
            "ACTIVE_RESERVATION" -> PaymentState.ActiveReservation
            "DEREGISTER_CREDIT_CARD_FAILED" -> PaymentState.CardDeregistrationFailed
            "PROCESSING_RESERVATION" -> PaymentState.ProcessingReservation
            else -> null
        }
    }
}

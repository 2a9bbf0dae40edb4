/*
 * Pairs a PaymentStatus with a retry URL that may be null.
 */
package pl.calnenex.carsharing.data.api.payments

data class PaymentStatusResponse(
    val paymentStatus: PaymentStatus,
    val retryPaymentUrl: String?
)

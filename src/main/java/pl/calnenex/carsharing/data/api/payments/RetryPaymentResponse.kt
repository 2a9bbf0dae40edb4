/*
 * Same fields as PaymentStatusResponse, except the status property is named status.
 */
package pl.calnenex.carsharing.data.api.payments

data class RetryPaymentResponse(
    val status: PaymentStatus,
    val retryPaymentUrl: String?
)

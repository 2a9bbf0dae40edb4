/*
 * Mirrors PaymentStatusResponse with a PreauthStatus, but is a plain class without data-class
 * equality.
 */
package pl.calnenex.carsharing.data.api.payments

class PreauthStatusResponse(
    val status: PreauthStatus,
    val retryPaymentUrl: String?
)

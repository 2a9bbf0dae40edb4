/*
 * Sends the retry-payment URL from a payment status response to the presenter as a reservation
 * message action.
 */
package pl.calnenex.carsharing.ui.main

import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse

class RetryPaymentLambda(
    private val owner: MainPresenter,
    private val response: PaymentStatusResponse
) : () -> Unit {
    override fun invoke() {
        owner.handleEvent(
            ReservationAction.Message(response.retryPaymentUrl)
        )
    }

}

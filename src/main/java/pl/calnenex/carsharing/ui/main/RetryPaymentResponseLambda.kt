/*
 * Wraps the retry URL of a retry-payment response in a ReservationAction.Message and hands it to
 * the presenter.
 */
package pl.calnenex.carsharing.ui.main

import pl.calnenex.carsharing.data.api.payments.RetryPaymentResponse

class RetryPaymentResponseLambda(
    private val owner: MainPresenter,
    private val response: RetryPaymentResponse
) : () -> Unit {
    override fun invoke() {
        owner.handleEvent(
            ReservationAction.Message(response.retryPaymentUrl)
        )
    }

}

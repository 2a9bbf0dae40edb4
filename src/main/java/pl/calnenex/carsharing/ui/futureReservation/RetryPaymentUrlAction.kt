/*
 * Click action that raises a Message event with the response's retry payment URL, which the
 * presenter passes to showTitle.
 */
package pl.calnenex.carsharing.ui.futureReservation

import pl.calnenex.carsharing.data.api.payments.RetryPaymentResponse

class RetryPaymentUrlAction(
    private val presenter: FutureReservationPresenter,
    private val response: RetryPaymentResponse
) : () -> Unit {
    override fun invoke() {
        presenter.handleEvent(ReservationViewState.Message(response.retryPaymentUrl))
    }
}

package callbacks

import pl.calnenex.carsharing.data.api.payments.RetryPaymentResponse
import pl.calnenex.carsharing.ui.main.MainPresenter

/**
 * Result of the payment status check of the main screen: the status found is shown, and its retry
 * URL goes on to the payment type selection.
 */
class PaymentStatusHandler(private val presenter: MainPresenter) : (RetryPaymentResponse) -> Unit {
    override fun invoke(response: RetryPaymentResponse) {
        presenter.showPaymentStatus(response.status, response.retryPaymentUrl)
    }
}

package app.callbacks

import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.ui.main.MainPresenter

/**
 * Result of the payment status query of the main screen: the status found is shown. [kind] 0 is
 * the status polled after a payment retry (the only kind callers pass).
 */
class PaymentStatusSuccessLambda(
    private val presenter: MainPresenter,
    private val kind: Int,
) : (PaymentStatusResponse) -> Unit {
    override fun invoke(response: PaymentStatusResponse) {
        // The query carries no error code, so none goes to the payment type selection.
        presenter.showPaymentStatus(response.paymentStatus, null)
    }
}

package app.callbacks

import app.errormap.Failure
import pl.calnenex.carsharing.ui.main.MainPresenter

/**
 * Failure of the payment status query of the main screen: with no status known, the payment
 * failure dialog is shown.
 */
class PaymentStatusErrorLambda(private val presenter: MainPresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        presenter.showPaymentStatus(null, null)
    }
}

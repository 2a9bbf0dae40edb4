/*
 * Starts a payment status query through the presenter's paymentsRequest and registers its
 * Disposable with the presenter's disposables. It then calls retryPayment(null) as soon as the
 * query call returns.
 */
package app.callbacks

import pl.calnenex.carsharing.ui.main.MainPresenter
import rx.RxUtils

class RefreshPaymentLambda(private val presenter: MainPresenter) : () -> Unit {
    override fun invoke() {
        run {
            val view = presenter.view
            val disposable = presenter.paymentsRequest.getQueryPaymentStatus(
                view,
                PaymentStatusSuccessLambda(presenter, 0),
                PaymentStatusErrorLambda(presenter),
            )
            RxUtils.addTo(disposable, presenter.disposables)
        }
        presenter.retryPayment(null)
    }
}

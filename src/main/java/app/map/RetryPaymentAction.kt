package app.map

import io.reactivex.rxjava3.kotlin.addTo

/**
 * "Retry payment" on the failed-payment dialog: the dialog closes (as with BackToMapAction), the
 * payment is retried, and once the retry is accepted its status is followed again by
 * checkPaymentStatus. A failed retry is reported by the request's failure defaults.
 */
class RetryPaymentAction(private val presenter: MapPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.dismissLoader()
        presenter.paymentsRequest.retryPayment(
            presenter.view,
            { presenter.checkPaymentStatus() },
            { }
        ).addTo(presenter.disposables)
    }
}

/*
 * Starts a payment-status query for the presenter's view, with PaymentCallback on success and
 * ReservationActionLambda on error. The returned disposable is added to presenter.disposables, so
 * it is disposed along with the presenter's other subscriptions.
 */
package ui.activity

import app.base.PaymentCallback
import app.carinfo.listeners.ReservationActionLambda
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter

/**
 * Queries payment status.
 */
class QueryPaymentStatusAction(
    private val presenter: FutureReservationPresenter
) : () -> Unit {

    override fun invoke() {
        val presenterView = presenter.view

        presenter.paymentsRequest.getQueryPaymentStatus(
                presenterView, onSuccessCallback = PaymentCallback(presenter, 2), onError = ReservationActionLambda(presenter, 1)
            ).addTo(presenter.disposables)
    }
}

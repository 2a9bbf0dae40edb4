package ui.activity

import app.base.MaintenanceAction2
import pl.calnenex.carsharing.data.api.payments.RetryPaymentResponse
import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter
import pl.calnenex.carsharing.ui.futureReservation.RetryPaymentUrlAction
import pl.express.traficar.R

/** Retry payment handler. */
class RetryPaymentHandler(
    private val presenter: FutureReservationPresenter
) : (RetryPaymentResponse) -> Unit {

    override fun invoke(response: RetryPaymentResponse) {

        // With no view attached the response is dropped and nothing is shown.
        val presenterView = presenter.view as PaymentView?

        presenterView?.let {
            // Texts are resolved at call time; the primary action retries with this response, and
            // the secondary runs MaintenanceAction2 with 2.
            it.prepareFlow(
                titleConfig = presenter
                    .resourceProvider
                    .getString(R.string.payment_need_retry_title),
                contentConfig = presenter
                    .resourceProvider
                    .getString(R.string.payment_need_retry_description),
                negativeTextConfig = presenter
                    .resourceProvider
                    .getString(R.string.change_payment_type),
                primaryAction = RetryPaymentUrlAction(
                    presenter, response
                ),
                primaryTextConfig = presenter
                    .resourceProvider
                    .getString(R.string.action_retry_payment),
                secondaryAction = MaintenanceAction2(
                    presenter, 2
                )
            )
        }
    }
}

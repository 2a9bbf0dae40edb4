/*
 * Shows a dialog asking the user to retry a payment. The positive button runs
 * RetryPaymentUrlAction with the received response, and the negative one runs MaintenanceAction2
 * with the presenter and 2.
 */
package ui.activity

import app.base.MaintenanceAction2
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.payments.RetryPaymentResponse
import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter
import pl.calnenex.carsharing.ui.futureReservation.RetryPaymentUrlAction
import pl.express.traficar.R

/** Retry payment handler. */
class RetryPaymentHandler(
    private val presenter: FutureReservationPresenter
) : (RetryPaymentResponse) -> Unit {

    override fun invoke(response: RetryPaymentResponse) {

        // A null view skips the dialog, while a non-null view that is not a PaymentView makes this
        // cast throw ClassCastException.
        val presenterView = presenter.view as PaymentView?

        presenterView?.let {
            // All four labels are looked up through resourceProvider each time the handler runs.
            DialogHost.showResultDialog(
                it,
                title = presenter
                    .resourceProvider
                    .getString(R.string.payment_need_retry_title),
                subtitle = presenter
                    .resourceProvider
                    .getString(R.string.payment_need_retry_description),
                negativeButton = presenter
                    .resourceProvider
                    .getString(R.string.change_payment_type),
                positiveAction = RetryPaymentUrlAction(
                    presenter, response
                ),
                positiveButton = presenter
                    .resourceProvider
                    .getString(R.string.action_retry_payment),
                negativeAction = MaintenanceAction2(
                    presenter, 2
                )
            )
        }
    }
}

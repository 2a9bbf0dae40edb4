/*
 * Forwards a retry to the presenter's current view and does nothing if that view is null.
 */
package ui.activity

import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter

/**
 * View callback.
 */
class ViewCallbackAction(private val presenter: FutureReservationPresenter) : () -> Unit {

    override fun invoke() {
        val presenterView = presenter.view as PaymentView?
        presenterView?.onRetry()
    }
}

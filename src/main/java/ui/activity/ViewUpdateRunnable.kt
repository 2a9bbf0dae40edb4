/*
 * Dismisses the view's loader and then finishes the flow, and skips both steps when the view is
 * null.
 */
package ui.activity

import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter

/**
 * Removes loading and finishes the flow.
 */
class ViewUpdateRunnable(private val presenter: FutureReservationPresenter) : Runnable {

    override fun run() {
        (presenter.view as PaymentView?)?.dismissLoader()
        (presenter.view as PaymentView?)?.finishFlow()
    }
}

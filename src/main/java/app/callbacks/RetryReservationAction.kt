/*
 * Callback that dismisses the main view's loader, if a view exists.
 */
package app.callbacks

import pl.calnenex.carsharing.ui.main.MainPresenter

class RetryReservationAction(val presenter: MainPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.view?.dismissLoader()
    }
}

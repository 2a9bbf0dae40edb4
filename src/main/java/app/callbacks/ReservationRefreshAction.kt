/*
 * Callback that dismisses the main view's loader when a view is attached.
 */
package app.callbacks

import pl.calnenex.carsharing.ui.main.MainPresenter

class ReservationRefreshAction(val presenter: MainPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.view?.dismissLoader()
    }
}

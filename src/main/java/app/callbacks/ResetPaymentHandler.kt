/*
 * Ignores which failure occurred and clears the payment status by passing null to the presenter's
 * view.
 */
package app.callbacks

import app.errormap.Failure
import pl.calnenex.carsharing.ui.main.MainPresenter

class ResetPaymentHandler(
    private val presenter: MainPresenter,
) : (Failure) -> Unit {

    override operator fun invoke(failure: Failure) {
        presenter.view?.showPaymentStatus(null)
    }
}

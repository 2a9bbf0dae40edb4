/*
 * Failure callback for end-rental requests. It forwards the failure as an event and re-enables the
 * buttons that confirm disabled.
 */
package app.callbacks2

import app.callbacks.FailureEvent
import app.errormap.Failure

class ErrorLambda(private val presenter: EndRentalInfoPresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        presenter.view?.sendEvent(FailureEvent(failure))
        presenter.view?.enableButtons()
    }
}

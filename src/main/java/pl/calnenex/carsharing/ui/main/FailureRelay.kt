/*
 * Forwards a Failure to the presenter as two events in order: MainAction.Reset first, then
 * ReservationAction.Failure wrapping it.
 */
package pl.calnenex.carsharing.ui.main

import app.errormap.Failure

class FailureRelay(
    private val viewModel: MainPresenter
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleEvent(MainAction.Reset)
        viewModel.handleEvent(ReservationAction.Failure(failure))
    }
}

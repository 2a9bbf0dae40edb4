/*
 * Turns every failure, whatever it holds, into a Close event sent to the presenter.
 */
package pl.calnenex.carsharing.ui.maintenance.selteVel

import app.errormap.Failure

class FailureHandler(private val presenter: MaintenancePresenter) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        presenter.handleEvent(MaintenanceEvent.Close)
    }
}

/*
 * Posts the presenter's current fueling and cleaning progress to the view as one event, and adds
 * the transaction PIN when one is set.
 */
package app.pro.management

import pl.calnenex.carsharing.data.common.pro.SolveToServiceState
import pl.calnenex.carsharing.ui.pro.ProEvent

class ProStateUpdateLambda(val host: ProManagementFragment) : () -> Unit {

    override fun invoke() {
        // Throws ClassCastException if the fragment's presenter is not a SolveToPresenter.
        val self = host.presenter as SolveToPresenter
        val fuelingInProgress = self.fuelingState == SolveToServiceState.IN_PROGRESS
        val cleaningInProgress = self.cleaningState == SolveToServiceState.IN_PROGRESS
        if (self.pinSet) {
            self.view?.postEvent(ProEvent.ShowPinEvent(self.transactionPin, fuelingInProgress, cleaningInProgress))
        } else {
            self.view?.postEvent(ProEvent.ButtonStateEvent(fuelingInProgress, cleaningInProgress))
        }
    }

}

/*
 * Closes the bound view if it is showing, then posts MaintenanceEvent.Finish when built with
 * logout true, otherwise MaintenanceEvent.Back.
 */
package maintenance.abandon

import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent

class AbandonFlowAction(private val dialog: MaintenanceAbandonPresenter, private val logout: Boolean) : () -> Unit {
    override fun invoke() {
        dialog.view?.dismissIfShowing()
        if (logout) {
            dialog.view?.postEvent(MaintenanceEvent.Finish)
        } else
            dialog.view?.postEvent(MaintenanceEvent.Back)
    }
}

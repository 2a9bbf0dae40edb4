/*
 * Confirms abandoning: closes the bound view if it is showing, then posts MaintenanceEvent.Close
 * through it.
 */
package maintenance.abandon

import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent

class ConfirmAbandonAction(private val dialog: MaintenanceAbandonPresenter) : () -> Unit {
    override fun invoke() {
        dialog.view?.dismissIfShowing()
        dialog.view?.postEvent(MaintenanceEvent.Close)
    }
}

/*
 * Handles a successful declaration of the presenter's current service type, then makes the screen
 * retry and closes the dialog.
 */
package additionalservice

import pl.calnenex.carsharing.data.api.solveto.SolveToAdditionalActionState
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent

class DeclareServiceAction(
    val presenter: AdditionalServicePresenter
) : () -> Unit {
    override fun invoke() {
        // Only the first list entry with a matching type is marked DECLARED, and if none matches
        // nothing changes.
        presenter.maintenanceLogic.additionalServiceList.find { it.type == presenter._serviceType }?.status =
            SolveToAdditionalActionState.DECLARED
        with(presenter) {
            view?.postEvent(MaintenanceEvent.Retry)
            view?.dismissIfShowing()
        }
    }
}

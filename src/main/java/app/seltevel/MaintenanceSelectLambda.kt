/*
 * Sends MaintenanceEvent.Start to the view if one is attached, then reloads driver support whether
 * or not a view exists.
 */
package app.seltevel

import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent

internal class MaintenanceSelectLambda(
    private val viewModel: CarMaintenancePresenter,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.view?.sendEvent(MaintenanceEvent.Start)
        viewModel.loadDriverSupport()
    }
}

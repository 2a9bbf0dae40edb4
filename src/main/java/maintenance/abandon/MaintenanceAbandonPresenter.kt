/*
 * Presenter for the abandon dialog, holding the injected CarMaintenanceLogic and abandonReason,
 * which AbandonReasonWatcher sets after each edit.
 */
package maintenance.abandon

import app.maintenance.BasePresenter
import javax.inject.Inject
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceLogic

class MaintenanceAbandonPresenter @Inject constructor(
    val maintenanceLogic: CarMaintenanceLogic
) : BasePresenter<MaintenanceAbandonView, Any?>() {
    var abandonReason: String? = null
}

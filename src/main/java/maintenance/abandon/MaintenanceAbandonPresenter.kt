package maintenance.abandon

import app.maintenance.BasePresenter
import javax.inject.Inject
import pl.calnenex.carsharing.util.api.maintenance.selteVel.SelteVelLogic

class MaintenanceAbandonPresenter @Inject constructor(
    val maintenanceLogic: SelteVelLogic
) : BasePresenter<MaintenanceAbandonView, Any?>() {
    /**
     * Stays null until the reason field first changes.
     */
    var abandonReason: String? = null
}

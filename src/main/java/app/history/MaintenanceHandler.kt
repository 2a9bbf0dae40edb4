/*
 * Acts as a result callback whose meaning depends on type. Type 0 treats the result as a Failure
 * and shows a service-unavailable message on a ReservationViewModel. Any other value loads
 * MaintenanceData into a CarMaintenancePresenter. The target and the result must match the type,
 * or the casts throw.
 */
package app.history

import app.errormap.Failure
import maintenance.CarMaintenancePresenter
import pl.calnenex.carsharing.data.common.MaintenanceData
import pl.express.traficar.R

class MaintenanceHandler(val target: Any, val type: Int) : (Any) -> Unit {

    override fun invoke(result: Any) {
        when (type) {
            0 -> {
                // The cast only checks the type; the failure's contents are not used.
                result as Failure

                val presenter = target as ReservationViewModel

                presenter.view?.showInfoRes(R.string.error_service_unavailable)
            }
            else -> {
                val data = result as MaintenanceData

                val presenter = target as CarMaintenancePresenter

                // Clearing first makes each result replace the items, so repeated results leave no
                // duplicates.
                presenter.items.clear()
                presenter.items += data.maintenanceItems

                presenter.view?.showMaintenanceItems(data.maintenanceItems)
                presenter.maintenanceComment = data.maintenanceComment
                presenter.maintenanceIndex = data.maintenanceId

                presenter.updateCounter()

                // A non-null comment held by carMaintenanceLogic overrides the one from the response,
                // so this must run last.
                val maintenanceComment = presenter.carMaintenanceLogic.maintenanceComment
                if (maintenanceComment != null) {
                    presenter.maintenanceComment = maintenanceComment
                }
            }
        }
    }
}

/*
 * Action chosen by kind: 0 ends a MaintenancePresenter's flow and opens the service picker, any
 * other kind dismisses a FaultPresenter's loader.
 */
package app.base

import faults2.FaultPresenter
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenancePresenter

class ReloadAction(
    private val target: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val presenter = target as MaintenancePresenter
                // Both steps use safe calls, so a missing view or router skips only that step.
                presenter.view?.finishFlow()
                presenter.router?.openServicePicker()
            }

            else -> {
                (target as FaultPresenter).view?.dismissLoader()
            }
        }
    }
}

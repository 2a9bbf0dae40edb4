/*
 * Logs the deactivation and asks the radar logic to refresh its data. It then shows the deactivate
 * dialog and collapses the sheet, and skips both when the presenter holds no view.
 */
package app.listeners

import app.maintenance.DialogHost
import pl.express.traficar.R

class DeactivateAction(val presenter: RadarPresenterImpl) : () -> Unit {
    override fun invoke() {
        presenter.analyticsManager.logRadarDeactivated()
        presenter.radarLogic.refreshData()
        presenter.view?.let {
            DialogHost.BaseViewDialogs.showDialog(it, R.string.radar_deactivate_title, R.string.radar_deactivate_description)
        }
        presenter.view?.collapse()
    }
}

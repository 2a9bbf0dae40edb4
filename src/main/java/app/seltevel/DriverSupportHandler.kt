/*
 * Handles the driver-support reply after the click. If a first service car still exists it posts
 * an error with alert text; otherwise it finishes the screen.
 */
package app.seltevel

import pl.calnenex.carsharing.data.api.maintenance.DriverSupport
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import pl.express.traficar.R

class DriverSupportHandler(private val presenter: CarMaintenancePresenter) :
    (DriverSupport) -> Unit {
    override fun invoke(driverSupport: DriverSupport) {
        // A present first car means the driver still has a service car, so the screen stays open
        // and shows the logout error and alert.
        if (driverSupport.firstServiceCarDto != null) {

            presenter.view?.postEvent(
                MaintenanceEvent.ShowError(
                    errorMessage = presenter.resProvider.getString(R.string.driver_error_logout),
                    alertMessage = presenter.resProvider.getString(R.string.driver_alert_logout),
                )
            )
        } else presenter.view?.postEvent(MaintenanceEvent.Finish)
    }
}

/*
 * Handles the close-car click. When the completed and total service counts differ it posts an
 * error with alert text. Otherwise it hides the service info and posts `EnableButtons` with a
 * refresh action.
 */
package app.seltevel

import android.view.View
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import pl.express.traficar.R

class CloseCarClickListener(private val presenter: MaintenanceStartFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The constructor argument is the fragment; its `presenter` holds the state checked here.
        val currentPresenter = presenter.presenter

        // Before any `RENT` load both counts are null and compare equal, so the close path is
        // taken; 2 of 3 posts the error instead.
        if (currentPresenter.completedServices != currentPresenter.totalServices) {
            currentPresenter.view?.postEvent(
                MaintenanceEvent.ShowError(
                    errorMessage = currentPresenter.resProvider.getString(R.string.driver_error_close_car),
                    alertMessage = currentPresenter.resProvider.getString(R.string.driver_alert_close_car)
                )
            )
        } else {
            currentPresenter.view?.hideServiceInfo()
            currentPresenter.view?.postEvent(MaintenanceEvent.EnableButtons(RefreshAfterActionLambda(currentPresenter)))
        }
    }
}

package app.scootermaintenance

import app.maintenance.ScreenPresenter
import app.maintenance.ScreenView
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import pl.calnenex.carsharing.util.api.maintenance.scooterMaintenance.ScooterMaintenanceLogicImpl
import pl.express.traficar.R

class ScooterMaintenancePresenter @Inject constructor(
    val scooterMaintenanceLogic: ScooterMaintenanceLogicImpl
) : ScreenPresenter<ScreenView, Any>() {

    /**
     * Opens the battery flap of the scooter [vehicleVin]. On success the sheet is collapsed; a
     * failure the default handling leaves over is shown as a generic error.
     */
    fun openBatteryFlap(vehicleVin: String) {
        scooterMaintenanceLogic.openBatteryFlap(
            view,
            vehicleVin,
            { (view as? ScooterMaintenanceFragment)?.collapse() },
            { view?.showInfo(R.string.error_something_went_wrong) }
        ).addTo(disposables)
    }
}

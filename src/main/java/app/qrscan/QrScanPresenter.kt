package app.qrscan

import app.analytics.EventSink
import app.maintenance.LegacyBasePresenter
import scootermaintenance.ScooterRelocationType
import app.reservation2.ReservationManager
import app.resources.MapViewState
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.util.api.maintenance.scooterMaintenance.ScooterMaintenanceLogicImpl
import pl.express.traficar.R

/**
 * analyticsManager and config are public because click listeners and download lambdas use them
 * directly.
 */
class QrScanPresenter @Inject constructor(private val resourceProvider: ResourceProvider,
                                          val analyticsManager: EventSink,
                                          private val rentalLogic: ReservationManager,
                                          val config: MapViewState,
                                          private val scooterMaintenanceLogic: ScooterMaintenanceLogicImpl)
    : LegacyBasePresenter<QrScanView, ScanScreenCallbacks>(), TripDestinationPresenterImpl {

    /**
     * Starts off. Only toggleFlash changes it, and only this flag and the icon change with it.
     */
    private var flashOn: Boolean = false
    private var vehicleType: VehicleType = VehicleType.CAR
    var cameraReady: Boolean = false
    var scanLocked = false
    var relocationStatus: ScooterRelocationType? = null

    fun toggleFlash() {
        // The tap is tracked before the flip. The flag flips even with no view attached.
        analyticsManager.trackFlashToggle()
        flashOn = !flashOn
        if (flashOn) {
            view?.setFlashlightIcon(resourceProvider.getDrawable(R.drawable.ic_flash_on_24), flashOn)
        } else {
            view?.setFlashlightIcon(resourceProvider.getDrawable(R.drawable.ic_flash_off_24), flashOn)
        }
    }
}

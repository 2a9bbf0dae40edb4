package app.qrscan

import app.analytics.EventSink
import app.maintenance.LegacyBasePresenter
import app.maintenance.Presenter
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
class QrScanPresenter @Inject constructor(val resourceProvider: ResourceProvider,
                                          val analyticsManager: EventSink,
                                          val rentalLogic: ReservationManager,
                                          val config: MapViewState,
                                          val scooterMaintenanceLogic: ScooterMaintenanceLogicImpl)
    : LegacyBasePresenter<QrScanView, ScanScreenCallbacks>(), Presenter {

    /**
     * Starts off. Only toggleFlash changes it, and only this flag and the icon change with it.
     */
    var flashOn: Boolean = false
    var vehicleType: VehicleType = VehicleType.CAR
    var cameraReady: Boolean = false
    var scanLocked = false
    var relocationStatus: ScooterRelocationType? = null
    /** Set from the screen's "mapScan" and "faultScan" extras; each picks where a scanned code goes. */
    var isMapScan = false
    var isFaultScan = false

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

    /**
     * A rental started from the scanned code: the view plays its success animation, which hands
     * RESULT_OK back to the caller.
     */
    fun onStateActive() {
        view?.playSuccessAnimation()
    }

    // Names the scanning screen reads these by.
    val analytics: EventSink
        get() = analyticsManager
    val remoteConfig: MapViewState
        get() = config
    var scooterRelocationType: ScooterRelocationType?
        get() = relocationStatus
        set(value) { relocationStatus = value }

    /** A scooter relocation started from the scanned code. */
    fun onScooterRelocationStarted(qrCode: String) = ScooterDownloadLambda(this, qrCode).invoke()

    /** A scooter relocation finished with the scanned code. */
    fun onScooterRelocationFinished(qrCode: String) = ScooterPdfDownloadLambda(this, qrCode).invoke()
}

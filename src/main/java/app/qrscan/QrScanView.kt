package app.qrscan

import android.graphics.drawable.Drawable
import app.errormap.Failure
import app.maintenance.DialogHost

/**
 * Screen contract the presenter drives. Loaders call showProgress (the host's loader) before their
 * request starts; a rental started ends in playSuccessAnimation.
 */
interface QrScanView : DialogHost {
    override fun hideProgress()
    fun showScannedCode(scannedCode: String)
    fun showSuccess()
    fun showDialog(title: String, message: String)
    fun finishScan()
    /**
     * isToggled follows the icon: true together with the flash-on drawable.
     */
    fun setFlashlightIcon(iconResId: Drawable?, isToggled: Boolean)
    fun showVehicleInfo(failure: Failure)
    fun showTitle(title: String)
    fun showSubtitle(subtitle: String)
    fun showRentalError(message: String)
    fun showPermissionDenied()
    /** A code was scanned: the screen hands it on once. */
    fun onScanned(qrCode: String)
    /** The loader gives way to the success animation, after which the screen closes. */
    fun playSuccessAnimation()
    /** The opening-car message shown by [showDialog] goes away. */
    fun dismissDialog()
    /** The camera starts looking for a code again. */
    fun resumeScanning()
}

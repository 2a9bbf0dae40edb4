/*
 * Takes a decoded QR string and shows it on the scanning activity, then unbinds the camera preview
 * use case.
 */
package app.qrscan

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity

class QrCodeResultLambda(private val activity: QrScanningActivity, private val cameraProvider: ProcessCameraProvider) : (String) -> Unit {
    override fun invoke(qrCode: String) {
        // The update runs on the main dispatcher, whatever thread delivered the code, and is tied
        // to the activity's lifecycle scope.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.showScannedCode(qrCode)
            // Only the preview is unbound here; the image analysis use case stays bound.
            cameraProvider.unbind(activity.preview)
        }
    }
}

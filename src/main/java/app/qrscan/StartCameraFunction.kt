/*
 * Starts camera setup. It creates a new single-thread executor for image analysis and asks for the
 * process camera provider. Once the provider future completes, it runs StartCameraRunnable.
 */
package app.qrscan

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity
import java.util.concurrent.Executors

class StartCameraFunction(private val activity: QrScanningActivity) : () -> Unit {
    override fun invoke() {
        activity.cameraExecutor = Executors.newSingleThreadExecutor()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
        cameraProviderFuture.run {
            // The listener runs on the main executor because the runnable binds use cases to the
            // lifecycle and touches the preview view.
            addListener(
                    StartCameraRunnable(cameraProviderFuture, activity),
                    ContextCompat.getMainExecutor(activity))
        }
    }
}

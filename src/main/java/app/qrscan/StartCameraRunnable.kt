/*
 * Finishes camera setup once the provider future is done. It builds a preview and an
 * image-analysis use case whose analyzer sends decoded codes to QrCodeResultLambda. Both are then
 * bound to the back camera under the activity's lifecycle, and the preview is connected to the
 * preview view. The use cases and the camera are stored on the activity.
 */
package app.qrscan

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import app.format.QrCodeScanner
import app.maintenance.DialogHost
import logging.Logger
import com.google.common.util.concurrent.ListenableFuture
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity
import pl.express.traficar.R

class StartCameraRunnable(val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>, val activity: QrScanningActivity) : Runnable {
    override fun run() {
        try {
            // This get() returns at once because the listener only runs after the future
            // completes; a failed future throws here and is caught below.
            val cameraProvider = cameraProviderFuture.get()
            activity.preview = Preview.Builder().build()
            val imageAnalysis = ImageAnalysis.Builder()
                .build()
            // If cameraExecutor is null, no analyzer is set, so no codes reach QrCodeResultLambda.
            activity.cameraExecutor?.let {
                imageAnalysis.setAnalyzer(it, QrCodeScanner(activity.applicationContext, QrCodeResultLambda(activity, cameraProvider)))
            }
            activity.imageAnalysis = imageAnalysis
            // Clears use cases left from an earlier start so the new binding does not conflict
            // with them.
            cameraProvider.unbindAll()
            activity.camera = cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, activity.preview, activity.imageAnalysis)
            activity.preview?.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
        } catch (e: Exception) {
            // Any failure in setup shows the camera error dialog and is then logged.
            DialogHost.showErrorDialog(activity, R.string.camera_activity_error, R.string.camera_default_error)
            Logger.error(e, "startCamera")
        }
    }
}

/*
 * Binds the camera once the provider future has completed, running as the listener that
 * CameraStartFunction registers. It builds a Preview, clears earlier bindings, binds the preview
 * and activity.imageCapture to the back camera for the activity's lifecycle, then connects the
 * preview to the PreviewView. Any exception shows an error dialog and is logged.
 */
package app.photo2

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import logging.Logger
import app.maintenance.DialogHost
import com.google.common.util.concurrent.ListenableFuture
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.express.traficar.R

class StartCameraTask(
    private val cameraProviderFuture: ListenableFuture<*>,
    private val activity: CameraActivity
) : Runnable {
    override fun run() {
        try {
            // get does not block here because this listener runs only after the future completes.
            val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
            activity.preview = Preview.Builder().build()
            cameraProvider.unbindAll()
            activity.cameraInfo = cameraProvider.bindToLifecycle(
                activity,
                CameraSelector.DEFAULT_BACK_CAMERA,
                activity.preview,
                activity.imageCapture
            )
            val cameraSelector1 = activity.preview
            if (cameraSelector1 != null) {
                cameraSelector1.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
            }
        } catch (e: Exception) {
            DialogHost.showErrorDialog(
                activity,
                R.string.camera_activity_error,
                R.string.camera_default_error
            )
            Logger.log(e, "startCamera")
        }
    }
}

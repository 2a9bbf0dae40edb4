/*
 * Requests the camera permission through the activity's requestPermission helper, passing
 * CameraStartFunction and a CameraPermissionLambda, keeps the resulting launcher on the activity,
 * then dismisses the notification bar that offered the request.
 */
package app.photo2

import android.Manifest
import app.seltevel.CameraPermissionLambda
import app.carsharing.support.requestPermission
import app.toast.NotificationBar
import pl.calnenex.carsharing.ui.camera.CameraActivity

class PermissionRequestLambda(
    private val activity: CameraActivity,
    private val dialog: NotificationBar
) : Function0<Unit> {
    override fun invoke() {
        val cameraPermission = Manifest.permission.CAMERA
        val cameraStartFunction = CameraStartFunction(activity)
        val cameraPermissionLambda = CameraPermissionLambda(
            1,
            activity
        )
        
        // The launcher is stored on the activity so it stays reachable after this call returns.
        activity.cameraPermissionLauncher = activity.requestPermission(
            cameraPermission,
            cameraStartFunction,
            cameraPermissionLambda,
            null
        )
        dialog.dismiss()
    }
}

/*
 * Shows a notification bar over the activity's window explaining why the camera permission is
 * needed, passing a CameraDialogLambda built for the activity.
 */
package app.photo2

import app.pro.CameraDialogLambda
import app.toast.NotificationBar
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.express.traficar.R

class PermissionRationaleFunction(
    private val receiver: CameraActivity
) : Function0<Unit> {
    override fun invoke() {
        NotificationBar.make(
            receiver.window.decorView,
            receiver.getString(R.string.camera_rational_title),
            receiver.getString(R.string.camera_permission_question),
            CameraDialogLambda(
                1,
                receiver
            )
        ).show()
    }
}

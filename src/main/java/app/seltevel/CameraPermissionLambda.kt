/*
 * Runs one of two actions based on the type code: 0 shows content on the presenter's view if one
 * is attached, and any other value opens the camera permission dialog with a settings option.
 */
package app.seltevel

import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.express.traficar.R

class CameraPermissionLambda(
    private val type: Int,
    private val target: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            // A target whose class doesn't match the type code makes the cast throw
            // ClassCastException.
            0 -> {
                (target as CarMaintenancePresenter).view?.let {
                    it.showContent()
                }
            }
            else -> {
                (target as CameraActivity).showPermissionDialog(
                    msg = target.getString(R.string.camera_rational_title),
                    positiveMsg = target.getString(R.string.camera_permission_not_granted),
                    includeSettings = true,
                )
            }
        }
    }
}

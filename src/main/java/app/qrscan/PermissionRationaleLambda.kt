/*
 * Shows the activity's system-settings dialog with the camera rationale title and the
 * permission-not-granted message, passing finishActivity = true.
 */
package app.qrscan

import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity
import pl.express.traficar.R

class PermissionRationaleLambda(private val activity: QrScanningActivity) : () -> Unit {
    override fun invoke() {
        val title = activity.getString(R.string.camera_rational_title)
        val body = activity.getString(R.string.camera_permission_not_granted)
        activity.showSystemSettingsDialog(title = title, desc = body, finishActivity = true)
    }
}

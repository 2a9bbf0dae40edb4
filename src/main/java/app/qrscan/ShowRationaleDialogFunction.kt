/*
 * Shows a notification bar over the activity's decor view. It carries the camera rationale title
 * and the scanner rationale text, with QrScanDialogLambda for call site 1 as its action.
 */
package app.qrscan

import app.callbacks.QrScanDialogLambda
import app.toast.NotificationBar
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity
import pl.express.traficar.R

class ShowRationaleDialogFunction(private val activity: QrScanningActivity) : () -> Unit {
    override fun invoke() {
        NotificationBar.make(
                activity.window.decorView,
                activity.getString(R.string.camera_rational_title),
                activity.getString(R.string.qr_scanner_rationale),
                QrScanDialogLambda(activity, 1)).show()
    }
}

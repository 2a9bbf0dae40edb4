/*
 * Hides the notification bar with its animation and then finishes the scanning activity, always in
 * that order.
 */
package app.qrscan

import app.toast.NotificationBar
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity

class DismissAndFinishLambda(private val dialog: NotificationBar,
                             private val activity: QrScanningActivity) : () -> Unit {
    override fun invoke() {
        dialog.hideAnimated()
        activity.finish()
    }
}

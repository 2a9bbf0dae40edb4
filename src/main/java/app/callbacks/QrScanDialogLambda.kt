/*
 * Callback with two roles, chosen by kind. Kind 0 expects a Boolean and, whatever its value, opens
 * the QR scanner on a MainPresenter's view. Any other kind expects a NotificationBar and wires its
 * buttons for a QrScanningActivity: yes runs ErrorOrCameraPermissionLambda built with 1, and no
 * runs DismissAndFinishLambda.
 */
package app.callbacks

import app.errormap.ErrorOrCameraPermissionLambda
import app.qrscan.DismissAndFinishLambda
import app.toast.NotificationBar
import pl.calnenex.carsharing.ui.main.MainPresenter
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity
import pl.express.traficar.R

class QrScanDialogLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the type; an argument that is not a Boolean throws
                // ClassCastException.
                o as Boolean
                val t = target as MainPresenter
                (t.view as MainView?)?.openQrScanner()
            }
            else -> {
                val toastController = o as NotificationBar
                val t = target as QrScanningActivity
                val string = t.getString(R.string.yes)
                toastController.setPositiveButton(
                    string,
                    ErrorOrCameraPermissionLambda(1, t, toastController)::invoke
                )
                val string2 = t.getString(R.string.no)
                toastController.setNegativeButton(
                    string2,
                    DismissAndFinishLambda(toastController, t)
                )
            }
        }
    }
}

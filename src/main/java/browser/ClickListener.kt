/*
 * Handles clicks for several screens, choosing the action by an integer kind.
 */
package browser

import android.view.View
import app.quarofen.CarClosingErrorDialog
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity
import app.qrscan.QrScanPresenter

class ClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kind 0 closes the browser sheet through its presenter's view, kind 1 toggles the QR
        // scanner's flash, and any other kind dismisses the error dialog. The target must have the
        // type that matches its kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val sheet = target as BrowserBottomSheet
                sheet.mPresenter.view?.close()
            }

            1 -> {
                val activity = target as QrScanningActivity
                (activity.presenter as QrScanPresenter).toggleFlash()
            }

            else -> {
                val dialog = target as CarClosingErrorDialog
                dialog.dismiss()
            }
        }
    }
}

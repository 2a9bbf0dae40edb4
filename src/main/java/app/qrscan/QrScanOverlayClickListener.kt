/*
 * Click listener shared by two screens and chosen by callSite. A value of 0 asks the scanning
 * activity's router to retry the scan. Any other value runs the error dialog's onDismiss callback,
 * if set, and then dismisses the dialog.
 */
package app.qrscan

import android.view.View
import app.quarofen.CarClosingErrorDialog
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity

class QrScanOverlayClickListener(private val target: Any,
                                 private val callSite: Int) : View.OnClickListener {

    override fun onClick(view: View) {
            when (callSite) {
            0 -> { val activity = target as QrScanningActivity
                (activity.presenter as QrScanPresenter).router?.onScanRetry() }
            else -> (target as CarClosingErrorDialog).run {
                onDismiss?.invoke()
                dismiss()
            }
            }
    }
}

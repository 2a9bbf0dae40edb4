/*
 * Dispatches a click by kind on an untyped target: 0 calls ProInfoFragment.onGreyClicked, 1 closes
 * the scanner's dialog and resumes scanning, and other values dismiss a CarClosingErrorDialog. The
 * target must match its kind, or the cast throws.
 */
package app.proinfo

import android.view.View
import app.quarofen.CarClosingErrorDialog
import app.qrscan.QrScanPresenter
import app.qrscan.QrScanView
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity

class SwitchClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ProInfoFragment).onGreyClicked()
            1 -> {
                // A null view passes the nullable cast, so both calls are skipped when no view is
                // attached.
                val presenter = (target as QrScanningActivity).presenter as QrScanPresenter
                (presenter.view as QrScanView?)?.dismissDialog()
                (presenter.view as QrScanView?)?.resumeScanning()
            }
            else -> (target as CarClosingErrorDialog).dismiss()
        }
    }
}

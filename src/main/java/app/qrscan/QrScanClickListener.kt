/*
 * One click listener serves two screens, chosen by callSite. A value of 0 treats the target as the
 * scanning activity: it tracks a scan-close event and tells the router the scan was cancelled. Any
 * other value treats the target as the car-closing error dialog and dials the helpline number.
 */
package app.qrscan

import android.view.View
import app.carsharing.support.dialPhone
import app.quarofen.CarClosingErrorDialog
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity
import pl.express.traficar.R

class QrScanClickListener(private val target: Any,
                          private val callSite: Int) : View.OnClickListener {

    override fun onClick(view: View) {
            // If the target's type does not match the callSite, the cast throws
            // ClassCastException.
            when (callSite) {
            0 -> { val activity = target as QrScanningActivity
                val presenter = activity.presenter as QrScanPresenter
                presenter.analyticsManager.trackScanClose()
                presenter.router?.onScanCancelled() }
            else -> (target as CarClosingErrorDialog).context?.dialPhone(target.getString(R.string.helpline_number))
            }
    }
}

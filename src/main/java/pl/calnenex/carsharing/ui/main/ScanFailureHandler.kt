/*
 * Handles a failed QR scan: it passes the failure to MainPresenter.handleReservationError with its
 * three further arguments null, then sets the activity result. The result code is RESULT_OK even
 * here, so callers tell failure apart by the QR_SCAN_SUCCESS extra being false.
 */
package pl.calnenex.carsharing.ui.main

import android.app.Activity
import android.content.Intent
import app.errormap.Failure

class ScanFailureHandler(
        private val activity: MainActivity
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        (activity.presenter as MainPresenter).handleReservationError(failure, null, null, null)
        // The failure is reported only through this extra, because the result code stays
        // RESULT_OK.
        val result = Intent()
        result.putExtra("QR_SCAN_SUCCESS", false)
        activity.setResult(Activity.RESULT_OK, result)
    }
}

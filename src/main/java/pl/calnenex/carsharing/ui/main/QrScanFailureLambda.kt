/*
 * Failure callback that first runs the wrapped handler and then sets the activity result. The
 * result code is RESULT_OK even here; the failure shows only through the QR_SCAN_SUCCESS extra
 * being false.
 */
package pl.calnenex.carsharing.ui.main

import android.app.Activity
import android.content.Intent
import app.errormap.Failure

class QrScanFailureLambda(
    private val callback: (Failure) -> Unit,
    private val activity: MainActivity,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        callback(failure)
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("QR_SCAN_SUCCESS", false)
        })
    }

}

/*
 * When the success animation ends, sends RESULT_OK back to the caller, with the "qrCodeExtras"
 * extra set to "ok", and finishes the scanning activity.
 */
package app.qrscan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity

class ResultOkAnimatorListener(private val activity: QrScanningActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val intent = Intent()
        intent.putExtra("qrCodeExtras", "ok")
        // setResult has to come before finish() for the caller to get this result.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}

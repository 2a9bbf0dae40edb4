/*
 * Starts a pulse on the scan frame that never stops on its own: it scales the frame from its
 * current scale to 1.1 in both axes and back.
 */
package app.qrscan

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity

class ScaleAnimationCoroutine(private val activity: QrScanningActivity) {
    fun start() {
        ObjectAnimator.ofPropertyValuesHolder(
                activity.binding.scanFrame,
                PropertyValuesHolder.ofFloat("scaleX", 1.1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.1f)).apply {
            // Each direction takes one second, so with REVERSE and INFINITE a 1.0 → 1.1 → 1.0
            // cycle lasts two seconds.
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }
}

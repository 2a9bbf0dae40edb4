/*
 * Handles a failed ML Kit scan by logging the exception under the "analyze" tag and closing the
 * camera frame.
 */
package app.format

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnFailureListener
import logging.Logger

internal class AnalyzerFailureListener(private val frame: ImageProxy) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.log(exception = e, tag = "analyze")
        frame.close()
    }
}

package io

import android.os.Handler
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import detection.ScanHint
import detection.TetragonDetector
import geometry.Tetragon
import imaging.bitmapToMat
import imaging.imageProxyToBitmap

/**
 * The document scanner's frame analyser: finds the document's outline in each camera frame
 * (turned upright) and posts it with its hint to [callback] on [handler]'s thread.
 */
class HandlerCallback(
    private val handler: Handler,
    private val callback: (Tetragon, ScanHint) -> Unit
) : ImageAnalysis.Analyzer {

    /** The outline found in the frame before, for the steadiness of the next. */
    private var previous: Tetragon? = null

    override fun analyze(image: ImageProxy) {
        try {
            val source = bitmapToMat(imageProxyToBitmap(image))
            val frame = TetragonDetector.rotate(source, image.imageInfo.rotationDegrees)
            try {
                val tetragon = TetragonDetector.detect(frame)
                val hint = TetragonDetector.hint(tetragon, previous, frame.width(), frame.height())
                previous = tetragon
                handler.post { callback(tetragon ?: Tetragon.NONE, hint) }
            } finally {
                frame.release()
                source.release()
            }
        } finally {
            image.close()
        }
    }
}

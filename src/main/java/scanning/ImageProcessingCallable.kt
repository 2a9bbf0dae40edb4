package scanning

import android.graphics.Bitmap
import android.util.Size
import detection.TetragonDetector
import imaging.bitmapToMat
import imaging.matToBitmap
import java.util.concurrent.Callable
import org.opencv.core.Rect

/**
 * Processes the picture taken: turns it upright by [rotationDegrees], then with [cropToDocument]
 * cuts it to the document's outline and straightens it; else (or when it shows no document) cuts
 * it to the part a screen of [screenSize] showed of it (the preview fills the screen, centred).
 */
class ImageProcessingCallable(
    private val bitmap: Bitmap,
    private val rotationDegrees: Int,
    private val screenSize: Size,
    private val cropToDocument: Boolean
) : Callable<Bitmap> {

    override fun call(): Bitmap {
        val source = bitmapToMat(bitmap)
        val picture = TetragonDetector.rotate(source, rotationDegrees)
        try {
            val tetragon = if (cropToDocument) TetragonDetector.detect(picture) else null
            if (tetragon != null) return matToBitmap(TetragonDetector.straighten(picture, tetragon))
            if (screenSize.width <= 0 || screenSize.height <= 0) return matToBitmap(picture)
            val scale = maxOf(screenSize.width.toDouble() / picture.width(), screenSize.height.toDouble() / picture.height())
            val width = minOf(picture.width(), (screenSize.width / scale).toInt())
            val height = minOf(picture.height(), (screenSize.height / scale).toInt())
            return matToBitmap(picture.submat(Rect((picture.width() - width) / 2, (picture.height() - height) / 2, width, height)).clone())
        } finally {
            source.release()
            picture.release()
        }
    }
}

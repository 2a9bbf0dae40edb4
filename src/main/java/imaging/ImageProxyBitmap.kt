package imaging

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import org.opencv.core.CvType
import org.opencv.core.Mat

/** The camera's picture as a bitmap, as it came from the sensor (not yet turned upright). */
fun imageProxyToBitmap(image: ImageProxy): Bitmap = image.toBitmap()

/** The bitmap's pixels as an OpenCV picture of four channels, red first (CV_8UC4). */
fun bitmapToMat(bitmap: Bitmap): Mat {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val bytes = ByteArray(pixels.size * 4)
    pixels.forEachIndexed { i, color ->
        bytes[i * 4] = (color shr 16).toByte()
        bytes[i * 4 + 1] = (color shr 8).toByte()
        bytes[i * 4 + 2] = color.toByte()
        bytes[i * 4 + 3] = (color ushr 24).toByte()
    }
    return Mat(bitmap.height, bitmap.width, CvType.CV_8UC4).apply { put(0, 0, bytes) }
}

/** An OpenCV picture of four channels, red first, as a bitmap. */
fun matToBitmap(mat: Mat): Bitmap {
    val bytes = ByteArray(mat.width() * mat.height() * 4)
    mat.get(0, 0, bytes)
    val pixels = IntArray(mat.width() * mat.height()) {
        (bytes[it * 4 + 3].toInt() and 0xff shl 24) or (bytes[it * 4].toInt() and 0xff shl 16) or
            (bytes[it * 4 + 1].toInt() and 0xff shl 8) or (bytes[it * 4 + 2].toInt() and 0xff)
    }
    return Bitmap.createBitmap(pixels, mat.width(), mat.height(), Bitmap.Config.ARGB_8888)
}

/*
 * Loads an image file and scales it so its longer side is at most 1300 pixels, keeping the aspect
 * ratio. It returns the image as a quality-100 JPEG encoded as single-line Base64. A file that
 * cannot be decoded is logged and yields null.
 */
package app.format

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import logging.Logger

object PhotoConverter {

    fun toBase64Jpeg(photoPath: String): String? {
        var bitmap = BitmapFactory.decodeFile(File(photoPath).absolutePath)

        if (bitmap != null) {
            val bos = ByteArrayOutputStream()

            val width = bitmap.width
            val height = bitmap.height

            // Maksymalny rozmiar boku obrazka
            val maxSide = 1300

            if (width > maxSide || height > maxSide) {
                var newWidth = maxSide
                var newHeight = maxSide

                // For 2600x1950 the ratio is 2.0, giving 1300x975. A square image over the limit
                // runs neither branch and becomes 1300x1300.
                if (width > height) {
                    // Obrazek jest szerszy niż wyższy
                    val ratio = width.toFloat() / maxSide
                    newHeight = (height / ratio).toInt()
                } else if (height > width) {
                    // Obrazek jest wyższy niż szerszy
                    val ratio = height.toFloat() / maxSide
                    newWidth = (width / ratio).toInt()
                }

                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            }

            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                bos
            )

            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)
        } else {
            // A new Exception with no cause is logged only to record the failed decode.
            Logger.log(
                Exception(),
                tag = "PhotoConverter"
            )
        }

        return null
    }
}

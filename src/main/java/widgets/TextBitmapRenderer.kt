/*
 * Draws lines of text over a base image to make new bitmaps. The base image is loaded once in the
 * constructor, and its height sets the text size. The single Paint is resized on every line, so
 * successive calls to renderText share and change its state.
 */
package widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toBitmap

class TextBitmapRenderer(
    context: Context, baseImageResId: Int, textColor: Int
) {

    val baseImage =
        makeBitmap(context, baseImageResId)

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, textColor)
        textSize = baseImage.height.toFloat() / 4
        isFakeBoldText = true
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * If the drawable cannot be loaded, a blank 83×120 bitmap is used instead.
     */
    private fun makeBitmap(
        context: Context,
        baseImageResId: Int
    ) = ContextCompat.getDrawable(context, baseImageResId)?.let {
        it.toBitmap()
    } ?: createBitmap(83, 120)

    fun renderText(value: String): Bitmap {
        // Each call draws onto a fresh copy with the base image's size and config, so the base
        // image itself never changes.
        val bitmap = createBitmap(baseImage.width, baseImage.height, baseImage.config!!)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(baseImage, 0f, 0f, null)
        value.split("\n").forEachIndexed { index, char ->
            val digit = char.toIntOrNull()

            // With center alignment, text centers slightly left of the middle; for example, width
            // 83 gives x ≈ 39.5.
            val x = bitmap.width / 2.1

            var textSizeOffset = 12

            if (digit == null) {
                paint.setTextSize(baseImage.height / 5.5f)
                textSizeOffset = 8
            } else {
                paint.setTextSize(baseImage.height.toFloat() / 4)
            }

            val y = bitmap.height / 2f + paint.getTextSize() * index

            canvas.drawText(char, x.toFloat(), y - textSizeOffset, paint)
        }
        return bitmap
    }
}

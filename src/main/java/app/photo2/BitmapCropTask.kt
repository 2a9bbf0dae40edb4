/*
 * Rotates a source bitmap by the given degrees, scales it to the target height with its aspect
 * ratio kept, then draws it centred on a new bitmap of exactly the target size. The drawn image is
 * scaled to cover the whole target, so any overflow on one axis is cut off equally on both sides.
 */
package app.photo2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size
import java.util.concurrent.Callable

class BitmapCropTask(
    private val bitmap: Bitmap,
    private val rotation: Int,
    private val size: Size
) : Callable<Bitmap> {
    override fun call(): Bitmap {
        val width: Int
        val height: Int
        var targetWidth: Float
        val targetHeight: Float
        val scale: Float
        val targetRatio: Float
        
        val matrix = Matrix()
        matrix.postRotate(this.rotation.toFloat())
        
        val rotatedBitmap = Bitmap.createBitmap(
            bitmap, 
            0, 
            0, 
            bitmap.width, 
            bitmap.height, 
            matrix, 
            false
        )
        
        val originalRatio = rotatedBitmap.width.toFloat() / rotatedBitmap.height
        val targetHeightInt = size.height
        // A rotated 4000x3000 image with a 1920-high target gives 2560 here, so the scaled bitmap
        // is 2560x1920.
        val scaledWidth = (targetHeightInt * originalRatio).toInt()
        
        val scaledBitmap = Bitmap.createScaledBitmap(
            rotatedBitmap, 
            scaledWidth, 
            targetHeightInt, 
            true
        )
        
        width = scaledBitmap.width
        height = scaledBitmap.height
        
        val sourcePaddedWidth = size.width
        val sourcePaddedHeight = size.height
        
        targetWidth = sourcePaddedWidth.toFloat()
        targetHeight = sourcePaddedHeight.toFloat()
        
        targetRatio = targetWidth / width
        val heightRatio = targetHeight / height
        
        // Taking the larger ratio covers both axes; with a 1080x1920 target, 1080/2560 is about
        // 0.42 and 1920/1920 is 1, so scale is 1.
        scale = if (targetRatio < heightRatio) heightRatio else targetRatio
        
        val finalWidth = width * scale
        val finalHeight = height * scale
        // In that example left is (1080 - 2560) / 2 = -740, and the canvas clips 740 pixels on
        // each side.
        val left = (targetWidth - finalWidth) / 2
        val top = (targetHeight - finalHeight) / 2
        val right = left + finalWidth
        val bottom = top + finalHeight
        
        val targetRect = RectF(left, top, right, bottom)
        val resultBitmap = Bitmap.createBitmap(
            sourcePaddedWidth, 
            sourcePaddedHeight, 
            scaledBitmap.config!!
        )
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(scaledBitmap, null, targetRect, null)
        
        return resultBitmap
    }
}

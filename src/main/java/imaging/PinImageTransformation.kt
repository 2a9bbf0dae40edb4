/*
 * A Glide bitmap transformation whose instances all count as equal and all add the same fixed key
 * to the disk cache key, so Glide can share cached results between them.
 */
package imaging

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Fits a promotion pin image inside the marker size the target asks for, keeping its aspect ratio.
 */
class PinImageTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Changing ID changes the cache key, so results cached under the old key stop being
        // reused.
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    /**
     * equals and hashCode agree with the cache key: any two instances are equal and share ID's
     * hash.
     */
    override fun equals(other: Any?): Boolean = other is PinImageTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "imaging.PinImageTransformation"
    }
}

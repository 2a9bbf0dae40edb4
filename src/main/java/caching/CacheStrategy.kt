package caching

import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Disk cache strategies of the app's image loads.
 */
object CacheStrategy {
    /**
     * Promotion pins are stored once transformed, so a redrawn marker reuses the fitted bitmap.
     */
    val PIN_IMAGES: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
}

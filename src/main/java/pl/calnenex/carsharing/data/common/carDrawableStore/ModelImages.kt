/*
 * Immutable pairing of a model name with its Bitmaps keyed by string.
 */
package pl.calnenex.carsharing.data.common.carDrawableStore

import android.graphics.Bitmap

data class ModelImages(
    val modelName: String,
    val modelImages: Map<String, Bitmap>
)

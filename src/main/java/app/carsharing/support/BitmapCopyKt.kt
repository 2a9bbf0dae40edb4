/*
 * Makes a mutable ARGB_8888 copy of a bitmap via Bitmap.copy.
 */
package app.carsharing.support

import android.graphics.Bitmap

internal fun Bitmap.copyAsMutable(): Bitmap = copy(Bitmap.Config.ARGB_8888, true)

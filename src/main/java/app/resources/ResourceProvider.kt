/*
 * Declares lookups by resource id, plus refreshContext, so callers can fetch localized strings,
 * colors, drawables and dimensions without holding an Android Context.
 */
package app.resources

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

interface ResourceProvider {
    fun refreshContext()

    fun getString(resId: Int): String

    fun getFormattedString(resId: Int, vararg args: Any): String

    fun getFormattedStringWithArg(resId: Int, arg: String): String

    fun getColor(resId: Int): Int

    fun getDaysQuantityString(count: Int): String

    /**
     * Nullable, so an implementation can return null for a resource it cannot resolve.
     */
    fun getColorStateList(resId: Int): ColorStateList?

    fun getDrawable(resId: Int): Drawable?

    fun getBottomSheetOffset(): Int

    fun getMonthNames(): Array<String>
}

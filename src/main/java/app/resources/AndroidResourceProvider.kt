/*
 * Implements ResourceProvider by reading strings, colors, plurals, drawables, dimensions and
 * arrays from an Android Context that refreshContext can swap for a localized one.
 */
package app.resources

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.format.LocaleHelper
import pl.express.traficar.R

class AndroidResourceProvider(var context: Context) : ResourceProvider {
    override fun refreshContext() {
        // If LocaleHelper returns null, the current context is kept; otherwise every later lookup
        // uses the returned context, built from the application context.
        val newContext = LocaleHelper.applySavedLanguage(context.applicationContext) ?: return
        context = newContext
    }

    override fun getString(resId: Int): String = context.getString(resId)

    override fun getFormattedString(resId: Int, vararg args: Any): String = context.getString(resId, *args)

    override fun getFormattedStringWithArg(resId: Int, arg: String): String = context.getString(resId, arg)

    override fun getColor(resId: Int) = ContextCompat.getColor(context, resId)

    /**
     * count is passed twice: once to pick the plural form and once as the format argument, so 3
     * selects the form for three and fills in 3.
     */
    override fun getDaysQuantityString(count: Int): String =
        context.resources.getQuantityString(R.plurals.days, count, count)

    override fun getColorStateList(resId: Int) = ContextCompat.getColorStateList(context, resId)

    override fun getDrawable(resId: Int) = ContextCompat.getDrawable(context, resId)

    /**
     * Gives the dimension as whole pixels for the current context's screen density.
     */
    override fun getBottomSheetOffset(): Int = context.resources.getDimensionPixelSize(R.dimen.map_bottom_sheet_offset)

    override fun getMonthNames(): Array<String> = context.resources.getStringArray(R.array.month_names)
}

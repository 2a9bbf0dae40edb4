/*
 * Resolves strings and colours through the injected Android Context and ContextCompat.
 */
package app.reservation3

import android.content.Context
import android.content.res.ColorStateList
import javax.inject.Inject
import pl.express.traficar.R
import androidx.core.content.ContextCompat

class ResourceProviderImpl @Inject constructor(private val context: Context) : ResourceProvider {

    /**
     * The spread operator passes each vararg item as a separate format argument, so params fill
     * placeholders in order.
     */
    override fun getFormattedString(resId: Int, vararg params: Any): String =
        context.getString(resId, *params)

    override fun getFormattedStringWithParam(resId: Int, param: String): String =
        context.getString(resId, param)

    /**
     * Returns null when ContextCompat finds no colour state list.
     */
    override fun getColorStateList(resId: Int): ColorStateList? = ContextCompat.getColorStateList(context, resId)

    override fun getWhiteColor(): Int = ContextCompat.getColor(context, R.color.csb_white)

    override fun getString(resId: Int): String = context.getString(resId)
}

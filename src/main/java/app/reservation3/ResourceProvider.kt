/*
 * Abstracts lookup of strings and colours by resource id.
 */
package app.reservation3

import android.content.res.ColorStateList

interface ResourceProvider {
    fun getFormattedString(resId: Int, vararg params: Any): String
    fun getFormattedStringWithParam(resId: Int, param: String): String

    fun getColorStateList(resId: Int): ColorStateList?

    fun getWhiteColor(): Int

    fun getString(resId: Int): String
}

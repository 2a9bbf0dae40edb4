package app.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Number formats shared by the price and package labels.
 */
object NumberFormats {

    /** Prices with two decimals and the Polish comma, e.g. "19,99". */
    @get:JvmName("sharedDecimalFormat")
    val decimalFormat: DecimalFormat
        get() = getDecimalFormat()

    fun getDecimalFormat(): DecimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale("pl", "PL")))
}

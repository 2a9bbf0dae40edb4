package app.carsharing.support

import android.content.res.Resources
import app.resources.ResourceProvider
import java.text.DecimalFormat
import java.time.YearMonth
import kotlin.math.roundToInt
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.express.traficar.R

/**
 * Small value helpers shared by mappers and screens: presence checks, coordinates, amounts for
 * display and dp sizes.
 */
object AmountChecker {

    /** A value the response carried (not null). */
    fun hasValue(value: Double?): Boolean = value != null

    /** A discount is a positive amount; null or zero is none. */
    fun isDiscount(value: Double?): Boolean = value != null && value > 0.0

    /** The point at [latitude], [longitude]; null when either is missing. */
    fun toLatLng(latitude: Double?, longitude: Double?): LatLng? =
        if (latitude != null && longitude != null) LatLng(latitude, longitude) else null

    /** An amount without trailing zeros: 10.0 is "10", 12.5 is "12.5". */
    fun formatDiscount(discount: Double): String = DecimalFormat("0.##").format(discount)

    /** The id of a month group in a list ("2024-05"). */
    fun formatYearMonth(yearMonth: YearMonth): String = yearMonth.toString()

    /** [dp] in pixels on this device's screen. */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * The info text of a generated PIN: what the PIN is for, one line for fueling and one for
     * cleaning, in that order; empty when neither applies.
     */
    fun buildInfo(resourceProvider: ResourceProvider, showFueling: Boolean, showCleaning: Boolean): String =
        listOfNotNull(
            if (showFueling) resourceProvider.getString(R.string.generated_pin_info_fueling) else null,
            if (showCleaning) resourceProvider.getString(R.string.generated_pin_info_cleaning) else null
        ).joinToString("\n")
}

/** Same as [AmountChecker.buildInfo]. */
fun buildInfo(resourceProvider: ResourceProvider, showFueling: Boolean, showCleaning: Boolean): String =
    AmountChecker.buildInfo(resourceProvider, showFueling, showCleaning)

fun Double?.hasValue(): Boolean = AmountChecker.hasValue(this)

fun formatDiscount(discount: Double): String = AmountChecker.formatDiscount(discount)

fun Double.format(): String = AmountChecker.formatDiscount(this)

/** A price shown the way discounts are; a missing price is "0". */
fun formatPrice(price: Double?): String = price?.let { AmountChecker.formatDiscount(it) } ?: "0"

/** The south-west and north-east corners of the box around these points. */
fun List<LatLng>.bounds(): Pair<LatLng, LatLng> = Pair(
    LatLng(minOf { it.latitude }, minOf { it.longitude }),
    LatLng(maxOf { it.latitude }, maxOf { it.longitude }),
)

fun List<LatLng>.boundsOf(): Pair<LatLng, LatLng> = bounds()

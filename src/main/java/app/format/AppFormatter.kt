package app.format

import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.resources.ResourceProvider
import java.text.DecimalFormat
import java.util.Locale
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.talsaLor.SubGradeData
import pl.calnenex.carsharing.data.api.talsaLor.SubRating
import pl.express.traficar.R

/**
 * Display texts and colours for ride ratings, distances, durations and prices.
 */
object AppFormatter {

    /** A rating with one decimal ("4.2"); a missing rating reads "0.0". */
    fun formatRating(rating: Double?): String = String.format(Locale.ROOT, "%.1f", rating ?: 0.0)

    fun formatGrade(rating: Double?): String = formatRating(rating)

    /**
     * The colour of a rating: 0 is grey, above 0 and below 3 a wrong ride, 3 up to 4 a medium
     * ride and 4 or more a correct ride. A missing rating is grey.
     */
    @ColorRes
    private fun ratingColorRes(rating: Double?): Int = when {
        rating == null || rating == 0.0 -> R.color.colorGrey
        rating < 3 && rating > 0 -> R.color.colorWrongRide
        rating >= 3 && rating < 4 -> R.color.colorMediumRide
        else -> R.color.colorCorrectRide
    }

    @ColorInt
    fun ratingColor(rating: Double?, resources: Resources): Int =
        ResourcesCompat.getColor(resources, ratingColorRes(rating), null)

    @ColorInt
    fun ratingColor(rating: Double?, resourceProvider: ResourceProvider): Int =
        resourceProvider.getColor(ratingColorRes(rating))

    @ColorInt
    fun gradeColor(rating: Double?, resourceProvider: ResourceProvider): Int = ratingColor(rating, resourceProvider)

    /**
     * The icon of a rating, on the same scale as its colour: below 3 negative, 3 up to 4 neutral,
     * 4 or more positive. A missing or zero rating is neutral.
     */
    @DrawableRes
    fun ratingIcon(rating: Double?): Int = when {
        rating == null || rating == 0.0 -> R.drawable.ic_program_rating_nutral
        rating < 3 -> R.drawable.ic_program_rating_negative
        rating < 4 -> R.drawable.ic_program_rating_nutral
        else -> R.drawable.ic_program_rating_positive
    }

    /** The data of a sub-rating dialog: the sub-rating, its name and the colour of its rating. */
    fun buildSubGrade(rating: SubRating?, resourceProvider: ResourceProvider): SubGradeData =
        SubGradeData(rating, rating?.name, gradeColor(rating?.rating, resourceProvider))

    /** A distance in kilometres with at most one decimal ("12.6 km"); missing reads "0 km". */
    fun formatKilometers(km: Number?): String = "${DecimalFormat("0.#").format(km?.toDouble() ?: 0.0)} km"

    fun formatDistance(km: Number?): String = formatKilometers(km)

    /** A duration in whole minutes ("12 min"); missing reads "0 min". */
    fun formatMinutes(minutes: Number?): String = "${minutes?.toLong() ?: 0L} min"

    /** An amount in the app's currency with two decimals; missing reads as 0. */
    fun formatPrice(price: Number?, resourceProvider: ResourceProvider): String =
        resourceProvider.getFormattedString(R.string.currency_with_value_precise, price?.toDouble() ?: 0.0)

    fun formatCurrency(price: Number?, resourceProvider: ResourceProvider): String = formatPrice(price, resourceProvider)

    /**
     * The label of a ride's start charge: the day package, a period package with its hours, or
     * the plain start fee when the ride had no package.
     */
    fun formatStartTitle(packageType: PackageType?, packagePeriodHours: String?, resourceProvider: ResourceProvider): String =
        when (packageType) {
            PackageType.DAY -> resourceProvider.getString(R.string.history_day_package)
            PackageType.PERIOD_3H, PackageType.PERIOD_4H -> resourceProvider.getFormattedString(
                R.string.history_period_package,
                packagePeriodHours ?: if (packageType == PackageType.PERIOD_3H) "3" else "4"
            )
            else -> resourceProvider.getString(R.string.history_start_fee)
        }

    /**
     * How much of the package the ride used: the days of a day package, the count of a period
     * package; empty for a ride with no package.
     */
    fun formatStartDays(days: Int?, packageQuantity: Int?, packageType: PackageType?, resourceProvider: ResourceProvider): String =
        when (packageType) {
            PackageType.DAY -> resourceProvider.getDaysQuantityString(days ?: packageQuantity ?: 0)
            PackageType.PERIOD_3H, PackageType.PERIOD_4H ->
                resourceProvider.getFormattedString(R.string.history_package_quantity, packageQuantity ?: 1)
            else -> ""
        }
}

/*
 * Parcelable period of Int day and hour bounds plus a separate hours String.
 */
package pl.calnenex.carsharing.data.api.prices

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PricingPeriod(

    var startDay: Int,

    var endDay: Int,

    var startHour: Int,

    var endHour: Int,

    var hours: String

): Parcelable

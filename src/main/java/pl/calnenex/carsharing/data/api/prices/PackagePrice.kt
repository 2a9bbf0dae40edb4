/*
 * Groups a package's Double rates and stop pricing list, parcelable through @Parcelize.
 */
package pl.calnenex.carsharing.data.api.prices

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackagePrice(

    var start: Double,

    var km: Double,

    var driving: Double,

    var currentStop: Double,

    var stop: List<StopPricing>

): Parcelable

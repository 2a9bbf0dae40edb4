/*
 * Parcelable point geometry with an optional type and a flat list of coordinates.
 */
package pl.calnenex.carsharing.data.api.area

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeoMobilityPoints(
    val type: String?,
    val coordinates: List<Double>
) : Parcelable

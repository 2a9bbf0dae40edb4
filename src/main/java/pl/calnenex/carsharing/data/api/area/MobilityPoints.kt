/*
 * Parcelable parking point with a spot capacity, an optional count of free spots and an optional
 * location.
 */
package pl.calnenex.carsharing.data.api.area

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MobilityPoints(
    val maxParkingSpots: Int,
    val availableParkingSpots: Int?,
    val geo: GeoMobilityPoints?
) : Parcelable

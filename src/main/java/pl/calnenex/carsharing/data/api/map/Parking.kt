/*
 * Describes one parking with a required id, while every other field may be null; @Parcelize makes
 * it Parcelable.
 */
package pl.calnenex.carsharing.data.api.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Parking(
    val id: String,
    val name: String?,
    val allSpaces: Int?,
    val freeSpaces: Int?,
    val description: String?,
    val mobilityHub: Boolean?
) : Parcelable

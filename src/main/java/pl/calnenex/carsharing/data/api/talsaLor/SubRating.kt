/*
 * Holds one sub-rating: score, tip texts, code, name and image URL, all nullable.
 */
package pl.calnenex.carsharing.data.api.talsaLor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.calnenex.carsharing.data.api.reservation.SubratingCode

@Parcelize
data class SubRating(
    val rating: Double?,
    val tip: String?,
    val subTip: String?,
    val code: SubratingCode?,
    val name: String?,
    val imageUrl: String?,
) : Parcelable

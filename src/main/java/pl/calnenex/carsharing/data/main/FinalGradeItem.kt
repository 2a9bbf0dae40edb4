/*
 * Totals plus an optional, reassignable EcoRating; @Parcelize generates the Parcelable
 * implementation so instances can travel in a Bundle.
 */
package pl.calnenex.carsharing.data.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.calnenex.carsharing.data.api.talsaLor.EcoRating

@Parcelize
data class FinalGradeItem(
    val totalAmount: Long,
    val totalMinutes: Long,
    val totalKm: Double,
    var ecoRating: EcoRating? = null
) : Parcelable

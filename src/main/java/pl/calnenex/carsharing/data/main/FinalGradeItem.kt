package pl.calnenex.carsharing.data.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.calnenex.carsharing.data.api.talsaLor.TalsaLor

@Parcelize
data class FinalGradeItem(
    val totalAmount: Long,
    val totalMinutes: Long,
    val totalKm: Double,
    var talsaLor: TalsaLor? = null
) : Parcelable

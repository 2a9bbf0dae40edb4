/*
 * A chosen car's identifiers, made Parcelable so Android can pass it in a Bundle.
 */
package pl.calnenex.carsharing.data.api.zendaVex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessTripSelectedCar(
    val vin: String,
    val name: String,
    val orderNumber: Int,
    val regNumber: String
) : Parcelable

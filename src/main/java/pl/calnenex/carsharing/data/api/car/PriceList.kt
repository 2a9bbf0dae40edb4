/*
 * Holds three prices (driving, per km, stop) and moves them through Android parcels as three
 * doubles.
 */
package pl.calnenex.carsharing.data.api.car

import android.os.Parcel
import android.os.Parcelable

data class PriceList(
    val drivingPrice: Double,
    val kmPrice: Double,
    val stopPrice: Double,
) : Parcelable {
    /**
     * Reads in the order that writeToParcel writes: driving, then km, then stop. All three are
     * doubles, so a mismatched order would swap prices without failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(drivingPrice)
        parcel.writeDouble(kmPrice)
        parcel.writeDouble(stopPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceList> {
        override fun createFromParcel(parcel: Parcel): PriceList {
            return PriceList(parcel)
        }

        override fun newArray(size: Int): Array<PriceList?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Flattens a car model's six image URL strings into a Parcel in declaration order and rebuilds
 * them in the same order; CarModel calls both sides inline within its own stream.
 */
package pl.calnenex.carsharing.data.api.car

import android.os.Parcel
import android.os.Parcelable

data class CarModelImageUrls(
    val carInfo: String,
    val carPin: String,
    val carPinSelected: String,
    val carClosedOutline: String?,
    val carOpenedOutline: String?,
    val carPriceList: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carInfo)
        parcel.writeString(carPin)
        parcel.writeString(carPinSelected)
        parcel.writeString(carClosedOutline)
        parcel.writeString(carOpenedOutline)
        parcel.writeString(carPriceList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarModelImageUrls> {
        /**
         * The first three strings are read with !!, so a null in any of those positions throws
         * instead of building the object; the last three may be null.
         */
        override fun createFromParcel(parcel: Parcel) = CarModelImageUrls(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CarModelImageUrls?> = arrayOfNulls(size)
    }
}

/*
 * Flattens the two optional SVG pin strings into a Parcel and reads them back in the same order;
 * either may be null, and CarModel writes a marker before these fields to record whether the
 * object exists at all.
 */
package pl.calnenex.carsharing.data.api.car

import android.os.Parcel
import android.os.Parcelable

data class CarModelSvgImages(
    val carPin: String?,
    val carPinSelected: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carPin)
        parcel.writeString(carPinSelected)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarModelSvgImages> {
        override fun createFromParcel(parcel: Parcel) = CarModelSvgImages(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CarModelSvgImages?> = arrayOfNulls(size)
    }
}

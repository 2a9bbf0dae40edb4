/*
 * Parcelable latitude and longitude pair declared in this package. It writes two doubles to the
 * parcel and reads them back in the same order.
 */
package pl.calnenex.carsharing.data.common.maps

import android.os.Parcel
import android.os.Parcelable

class LatLng(
    val latitude: Double, val longitude: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<LatLng> {
        override fun createFromParcel(parcel: Parcel): LatLng {
            // Kotlin evaluates arguments left to right, so the first readDouble yields latitude
            // and the second yields longitude, matching writeToParcel.
            return LatLng(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<LatLng?> {
            return arrayOfNulls(size)
        }
    }
}

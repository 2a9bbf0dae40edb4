/*
 * Parcelable pairing of an optional time string with a LatLng. writeToParcel writes the time first
 * and then the coordinates, and createFromParcel reads them back in that same order.
 */
package pl.calnenex.carsharing.data.common.maps

import android.os.Parcel
import android.os.Parcelable

class HotSpotData(
    val time: String?, val latLng: LatLng
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(time)
        latLng.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<HotSpotData> {
        override fun createFromParcel(parcel: Parcel): HotSpotData {
            // The argument order matters here: readString must run before LatLng reads its two
            // doubles, matching the order of the writes.
            return HotSpotData(parcel.readString(), LatLng.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<HotSpotData?> {
            return arrayOfNulls(size)
        }
    }
}

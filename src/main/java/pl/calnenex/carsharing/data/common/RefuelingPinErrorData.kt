/*
 * Carries a nullable title and description through Android Parcels, writing and reading both
 * strings in the same order.
 */
package pl.calnenex.carsharing.data.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Data object representing a refueling PIN error.
 */
class RefuelingPinErrorData(
    val title: String?,
    val description: String?
): Parcelable {
    class Creator : Parcelable.Creator<RefuelingPinErrorData> {
        /**
         * Reads title and then description, matching the order in writeToParcel, so swapping
         * either side would swap the two fields.
         */
        override fun createFromParcel(parcel: Parcel) =
            RefuelingPinErrorData(
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<RefuelingPinErrorData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefuelingPinErrorData> = Creator()
    }
}

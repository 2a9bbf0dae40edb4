/*
 * Stores a timeslot's start and end strings and a private-trip flag, and packs them into a Parcel
 * by hand. writeToParcel and createFromParcel must keep the same field order.
 */
package pl.calnenex.carsharing.data.api.zendaVex

import android.os.Parcel
import android.os.Parcelable

data class AvailableTimeslot(
    val endDate: String,
    val startDate: String,
    val privateTripEnabled: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AvailableTimeslot> {
        override fun createFromParcel(parcel: Parcel): AvailableTimeslot {
            return AvailableTimeslot(
                endDate = parcel.readString()!!,
                startDate = parcel.readString()!!,
                privateTripEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AvailableTimeslot?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcelable: Parcel, flags: Int) {
        parcelable.writeString(endDate)
        parcelable.writeString(startDate)
        // The Boolean is written as 1 or 0, and on reading any nonzero value counts as true.
        parcelable.writeInt(if (privateTripEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0
}

/*
 * Parcelable wrapper for one active flag, written as a single int and read back by Creator, which
 * maps any nonzero int to true.
 */
package pl.calnenex.carsharing.data.api.reservation

import android.os.Parcel
import android.os.Parcelable

data class LostItemsNotificationAlertStatus(val isActive: Boolean) : Parcelable {
    /*PARCELABLE IMPLEMENTATION - overrides only*/

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Encodes the flag as 1 or 0, so createFromParcel reads exactly one int.
        dest.writeInt(if (this.isActive) 1 else 0)
    }

    class Creator : Parcelable.Creator<LostItemsNotificationAlertStatus> {
        override fun newArray(size: Int): Array<LostItemsNotificationAlertStatus?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(data: Parcel): LostItemsNotificationAlertStatus {
            return LostItemsNotificationAlertStatus(data.readInt() != 0)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by reflection, so JvmField is needed.
         */
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<LostItemsNotificationAlertStatus> = Creator()
    }
}

/*
 * Wraps one SwitchAccount value so it can travel in a Parcel, where it is stored as the enum's
 * name string.
 */
package pl.calnenex.carsharing.data.api.reservation

import android.os.Parcel
import android.os.Parcelable

data class SwitchAccountStatus(val validationStatus: SwitchAccount) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(validationStatus.name)
    }

    class Creator : Parcelable.Creator<SwitchAccountStatus> {
        /**
         * Reads the name back through valueOf; a null string fails the !! check, and an unknown
         * name throws IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = SwitchAccountStatus(SwitchAccount.valueOf(parcel.readString()!!))
        override fun newArray(size: Int) = arrayOfNulls<SwitchAccountStatus?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwitchAccountStatus> = Creator()
    }
}

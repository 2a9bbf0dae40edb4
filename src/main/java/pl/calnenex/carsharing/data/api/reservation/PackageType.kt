/*
 * Parcels a package type by writing its constant name and restoring it with valueOf.
 */
package pl.calnenex.carsharing.data.api.reservation

import android.os.Parcel
import android.os.Parcelable

enum class PackageType : Parcelable {
    DAY, STANDARD, PERIOD_3H, PERIOD_4H;

    /*PARCELABLE IMPLEMENTATION - override only*/

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // Writes the name, not the ordinal, so reading depends on names rather than declaration
        // order.
        dest!!.writeString(this.name)
    }

    class Creator : Parcelable.Creator<PackageType> {
        override fun newArray(size: Int) = arrayOfNulls<PackageType>(size)

        /**
         * An unknown name throws from valueOf, and a null source or string fails the !! checks.
         */
        override fun createFromParcel(source: Parcel?) = valueOf(source!!.readString()!!)!!
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PackageType> = Creator()
    }
}

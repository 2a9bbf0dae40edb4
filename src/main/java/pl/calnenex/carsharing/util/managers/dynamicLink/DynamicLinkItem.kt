/*
 * Carries a dynamic link's parameter and path and implements Parcelable by hand, so it can be put
 * into an Intent or Bundle; writeToParcel and createFromParcel must keep the same field order.
 */
package pl.calnenex.carsharing.util.managers.dynamicLink

import android.os.Parcel
import android.os.Parcelable

data class DynamicLinkItem(val parameter: String?, val path: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parameter)
        dest.writeString(path)
    }

    class ParcelCreator : Parcelable.Creator<DynamicLinkItem> {
        override fun createFromParcel(source: Parcel): DynamicLinkItem {
            // Reads parameter first and then path, matching the write order; swapping either side
            // would silently swap the two values.
            return DynamicLinkItem(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<DynamicLinkItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicLinkItem> = ParcelCreator()
    }
}

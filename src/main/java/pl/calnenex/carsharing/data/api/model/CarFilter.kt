/*
 * Holds one car filter entry (a name, an optional type id, a model id, a map visibility flag, and
 * optional hidden and electric flags) and flattens it into an Android Parcel and back.
 * writeToParcel and the Parcel constructor must handle fields in the same order.
 */
package pl.calnenex.carsharing.data.api.model

import android.os.Parcel
import android.os.Parcelable

data class CarFilter(
        val name: String?, val carTypeId: Long?, var showOnMap: Boolean = true, val carModelId: Long
        , val isHidden: Boolean?
        , val isElectric: Boolean?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. For example, isHidden = false
     * arrives as marker 1 followed by 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Each nullable field is written as an int marker: 0 alone means null, and 1 is followed
        // by the value.
        if (carTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(carTypeId)
        }
        parcel.writeInt(if (showOnMap) 1 else 0)
        parcel.writeLong(carModelId)
        if (isHidden == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isHidden) 1 else 0)
        }

        if (isElectric == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isElectric) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarFilter> {
        override fun createFromParcel(parcel: Parcel): CarFilter {
            return CarFilter(parcel)
        }

        override fun newArray(size: Int): Array<CarFilter?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a car type with its cluster pin artwork and filter label, and moves it through Android
 * parcels. The parcel constructor reads fields in exactly the order that writeToParcel writes
 * them, so adding or moving a field means changing both.
 */
package pl.calnenex.carsharing.data.api.car

import android.os.Parcel
import android.os.Parcelable

data class CarType(
    val id: Long,
    val name: String,
    val clusterPin: String,
    val clusterPinSvg: String?,
    val filterName: String,
    val isFiltersHidden: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(clusterPin)
        parcel.writeString(clusterPinSvg)
        parcel.writeString(filterName)
        parcel.writeInt(if (isFiltersHidden) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarType> {
        override fun createFromParcel(parcel: Parcel): CarType {
            return CarType(parcel)
        }

        override fun newArray(size: Int): Array<CarType?> {
            return arrayOfNulls(size)
        }
    }
}

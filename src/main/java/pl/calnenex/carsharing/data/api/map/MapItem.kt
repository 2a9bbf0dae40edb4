/*
 * Holds one map item's data and makes it Parcelable by hand. The secondary constructor reads
 * fields in the same order writeToParcel writes them, and CREATOR builds items through that
 * constructor. The optional parking value is preceded by an int flag: 0 means absent, 1 means its
 * fields follow.
 */
package pl.calnenex.carsharing.data.api.map

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MapItem(
    val id: Int,
    val title: String?,
    val description: String?,
    val addressDescription: String?,
    val mapItemTypeId: Int,
    val latitude: Double,
    val longitude: Double,
    val mapImageUrl: String?,
    val parking: Parking?
) : Parcelable {
    /**
     * The read order must match writeToParcel field for field, because a single mismatch shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Parking>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(addressDescription)
        parcel.writeInt(mapItemTypeId)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(mapImageUrl)
        // The flag comes first so the reader knows whether any Parking data follows before it
        // reads it.
        if (parking == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            // Parking is written inline with no class name, so the constructor reads it back
            // through Parking's parcelable creator.
            parking.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapItem> {
        override fun createFromParcel(parcel: Parcel): MapItem {
            return MapItem(parcel)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<MapItem?> {
            return arrayOfNulls(size)
        }
    }

}

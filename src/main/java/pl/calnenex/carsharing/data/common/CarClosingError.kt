/*
 * Wraps a list of ClosingError items so the whole list travels as one Parcelable. Each item is
 * parcelled by its own writeToParcel and CREATOR.
 */
package pl.calnenex.carsharing.data.common

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class CarClosingError(val list: List<ClosingError>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CarClosingError> {
        override fun createFromParcel(parcel: Parcel): CarClosingError {
            // The count comes first, so exactly that many items are decoded; a count of 0 yields
            // an empty list.
            val size = parcel.readInt()
            val list = ArrayList<ClosingError>(size)
            for (i in 0 until size) {
                list.add(ClosingError.CREATOR.createFromParcel(parcel))
            }
            return CarClosingError(list)
        }

        override fun newArray(size: Int): Array<CarClosingError?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The size must be written before the items, because the reader needs it to know how
            // many to decode.
            writeInt(list.size)
            list.forEach { item -> item.writeToParcel(dest, flags) }
        }
    }
}

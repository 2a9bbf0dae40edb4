/*
 * Holds the map filter settings, including a list of CarFilter entries, and flattens them into a
 * Parcel. writeToParcel writes the fields in declaration order, with the list as a count followed
 * by each entry. The Parcel constructor reads them back in that same order, so adding or moving a
 * field means changing both.
 */
package pl.calnenex.carsharing.data.api.model

import android.os.Parcel
import android.os.Parcelable

data class FilterModel(
        var shapeId: Int = 0,
        var isCompanyCars: Boolean = true,
        var isTraficars: Boolean = true,
        var carFilters:  ArrayList<CarFilter> = arrayListOf(),
        var programPro:Boolean = true,
        var isZone:Boolean = true,
        var isSpecialParkings:Boolean = true,
        var isPromotions:Boolean = true,
        var shouldClusterCars: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            sequence {
                // The count is read once to build the range, and each CarFilter then reads its own
                // fields from the same parcel. toCollection drains the sequence before the next
                // argument reads, which keeps positions aligned.
                for (i in 0 until parcel.readInt()) {
                    yield(CarFilter.CREATOR.createFromParcel(parcel))
                }
            }.toCollection(ArrayList<CarFilter>()),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shapeId)
        parcel.writeInt(if (isCompanyCars) 1 else 0)
        parcel.writeInt(if (isTraficars) 1 else 0)
        // Writing the size before the entries tells the constructor how many CarFilter records
        // follow; zero entries leave just the 0.
        parcel.writeInt(carFilters.size)
        carFilters.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (programPro) 1 else 0 )
        parcel.writeInt(if (isZone) 1 else 0 )
        parcel.writeInt(if (isSpecialParkings) 1 else 0 )
        parcel.writeInt(if (isPromotions) 1 else 0 )
        parcel.writeInt(if (shouldClusterCars) 1 else 0 )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterModel> {
        override fun createFromParcel(parcel: Parcel): FilterModel {
            return FilterModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterModel?> {
            return arrayOfNulls(size)
        }
    }
}

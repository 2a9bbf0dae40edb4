/*
 * Holds a mutable list of car filters and makes it Parcelable by writing the list size, then each
 * filter in its own parcel form.
 */
package pl.calnenex.carsharing.data.common.radar

import android.os.Parcel
import android.os.Parcelable
import pl.calnenex.carsharing.data.api.model.CarFilter

data class RadarFilterModel(
    var carFilters: ArrayList<CarFilter> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must be written first, because createFromParcel reads it to know how many
        // filters follow, in this same order.
        parcel.writeInt(carFilters.size)
        carFilters.forEach { carFilter ->
            carFilter.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RadarFilterModel> {
        override fun createFromParcel(parcel: Parcel): RadarFilterModel {
            val listSize = parcel.readInt()
            val carFilters = List(listSize) {
                CarFilter.CREATOR.createFromParcel(parcel)
            }
            return RadarFilterModel(
                carFilters = ArrayList(carFilters)
            )
        }

        override fun newArray(size: Int): Array<RadarFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}

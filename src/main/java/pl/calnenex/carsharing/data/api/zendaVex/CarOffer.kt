/*
 * Holds one car's offer (model name and image URL, registration, VIN, order number, two
 * availability flags and a list of timeslots) and lets Android pack it into a Parcel.
 * writeToParcel and CREATOR.createFromParcel handle the fields in the same fixed order, so both
 * must change together. Each timeslot is written and read through its own parcel methods.
 */
package pl.calnenex.carsharing.data.api.zendaVex

import android.os.Parcel
import android.os.Parcelable

data class CarOffer(
        val availableTimeslots: List<AvailableTimeslot>,
        val carModelImageUrl: String,
        val carModelName: String,
        val carOrderNumber: Int,
        val carRegNumber: String,
        val carVin: String,
        val limitedAvailability: Boolean,
        val privateTripEnabled: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many timeslot records follow. An empty list
        // writes 0 and reads back as an empty list.
        parcel.writeInt(availableTimeslots.size)
        availableTimeslots.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(carModelImageUrl)
        parcel.writeString(carModelName)
        parcel.writeInt(carOrderNumber)
        parcel.writeString(carRegNumber)
        parcel.writeString(carVin)
        // Booleans travel as ints, with true as 1 and false as 0. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (limitedAvailability) 1 else 0)
        parcel.writeInt(if (privateTripEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarOffer> {
        override fun createFromParcel(parcel: Parcel): CarOffer {
            val timeslots = mutableListOf<AvailableTimeslot>()

            // Reads the count written above, then one timeslot per pass. With 2 timeslots this
            // runs twice before the first string is read.
            repeat(parcel.readInt()) {
                timeslots.add(AvailableTimeslot.CREATOR.createFromParcel(parcel))
            }

            return CarOffer(
                    timeslots,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CarOffer?> {
            return arrayOfNulls(size)
        }
    }
}

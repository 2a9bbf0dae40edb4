/*
 * Holds a car model's required and user values, a reservation flag and ids, and passes them
 * through Android Parcels. writeToParcel writes seven fields in a fixed order and Creator reads
 * them back in that same order, so changing either side alone mixes up fields. CREATOR makes the
 * Creator visible to the framework.
 */
package pl.calnenex.carsharing.data.api.car

import android.os.Parcel
import android.os.Parcelable

data class SuperCarCondition(val carModelId: Int, val requiredTalsaLor: Double,
                             val requiredKm: Double, val reservationAllowed: Boolean,
                             val superCarConditionId: Int, val userTalsaLor: Double,
                             val userKm: Double): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(carModelId)
        parcel.writeDouble(requiredTalsaLor)
        parcel.writeDouble(requiredKm)
        // The flag is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (reservationAllowed) 1 else 0)
        parcel.writeInt(superCarConditionId)
        parcel.writeDouble(userTalsaLor)
        parcel.writeDouble(userKm)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SuperCarCondition> {
        // Reads the fields in the order written by writeToParcel
        override fun createFromParcel(parcel: Parcel): SuperCarCondition {
            return SuperCarCondition(
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble())
        }

        override fun newArray(size: Int): Array<SuperCarCondition?> {
            // Size 3 gives three null slots for the framework to fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperCarCondition> = Creator()
    }

}

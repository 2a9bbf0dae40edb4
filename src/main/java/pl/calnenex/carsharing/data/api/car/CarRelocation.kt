/*
 * Carries an optional relocation level and value through Android parcels, each with its own
 * presence flag. The parcel constructor must read in the same order that writeToParcel writes,
 * level before value, and CREATOR rebuilds objects through that constructor.
 */
package pl.calnenex.carsharing.data.api.car

import android.os.Parcel
import android.os.Parcelable

data class CarRelocation(
    val level: Int?,
    val value: Double?,
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // A flag of 1 before the payload keeps a level of zero distinct from a missing level.
        level?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        value?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarRelocation> {
        override fun newArray(size: Int): Array<CarRelocation?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): CarRelocation = CarRelocation(parcel)
    }
}

/*
 * Carries one grade as plain values and flattens them into a Parcel so it can pass between Android
 * components. writeToParcel and createFromParcel must keep the same field order.
 */
package pl.calnenex.carsharing.data.api.talsaLor

import android.os.Parcel
import android.os.Parcelable

class GradeData(
    val color: Int,
    val distance: String,
    val mainRating: Double,
    val mainRatingStr: String,
    val tip: String,
    val subTip: String,
    val speed: Double,
    val technique: Double
): Parcelable {

    /**
     * Fields go out in constructor order; none is nullable, so no presence flags are written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
        parcel.writeString(distance)
        parcel.writeDouble(mainRating)
        parcel.writeString(mainRatingStr)
        parcel.writeString(tip)
        parcel.writeString(subTip)
        parcel.writeDouble(speed)
        parcel.writeDouble(technique)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GradeData> {
        override fun createFromParcel(parcel: Parcel): GradeData {
            // Reads back in the exact order written; the !! on each string would throw if a null
            // had been written, which the non-null properties never produce.
            return GradeData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<GradeData?> {
            return arrayOfNulls(size)
        }
    }
}

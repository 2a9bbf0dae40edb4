/*
 * Lists the vehicle kinds and lets them travel in a Parcel by writing a constant's name as a
 * string and reading it back with valueOf.
 */
package pl.calnenex.carsharing.data.api.car

import android.os.Parcel
import android.os.Parcelable

enum class VehicleType : Parcelable {

    CAR,
    SCOOTER,
    CAR_SCOOTER,
    CARGO;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleType> = Creator()
    }

    class Creator : Parcelable.Creator<VehicleType> {
        override fun createFromParcel(parcel: Parcel): VehicleType {
            // A null string fails the !! check. A name that matches no constant makes valueOf
            // throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VehicleType?> {
            return arrayOfNulls(size)
        }
    }

}

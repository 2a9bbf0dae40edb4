/*
 * Enum of closing error kinds that crosses Parcel boundaries as its constant name string.
 */
package pl.calnenex.carsharing.data.common

import android.os.Parcel
import android.os.Parcelable

enum class ClosingError : Parcelable {
    DOOR,
    KEY,
    IGNITION,
    GSM,
    GPS,
    HANDBRAKE,
    SEAT,
    LIGHT,
    IS_ALREADY_CLOSED,
    TIMEOUT,
    WRONG_AREA,
    DISABLE_AREA,
    UNKNOWN,
    MANDATORY_PARKING_AREA,
    MOBILITY_POINT_OVERLOADED
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ClosingError> {
        override fun createFromParcel(parcel: Parcel): ClosingError {
            // Reads back the name from writeToParcel; the !! throws on a null string, and valueOf
            // throws on a name that matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ClosingError?> {
            return arrayOfNulls(size)
        }
    }
}

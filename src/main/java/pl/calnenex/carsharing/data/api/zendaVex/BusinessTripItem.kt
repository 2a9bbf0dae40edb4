/*
 * Holds one business trip and its assigned car, and lets Android pass it between components inside
 * a Parcel. writeToParcel writes every field in a fixed order, and createFromParcel reads them
 * back in that same order. The two methods must therefore change together.
 */
package pl.calnenex.carsharing.data.api.zendaVex

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class BusinessTripItem(
    val id: Int,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val status: TripStatus,
    val comment: String?,
    val destinationAddress: String?,
    val reservationEnabled: Boolean,
    val carVin: String,
    val carRegNumber: String,
    val carLatitude: Double?,
    val carLongitude: Double?,
    val carModelName: String?,
    val carOrderNumber: Int?,
    val carModelImageUrl: String?,
    val carGroupName: String?,
    val private: Boolean,
    val orangeFleet: Boolean
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Both dates go through Java serialization, and the reader casts them back to
        // LocalDateTime.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        // The status is stored by its enum name, so on read valueOf throws if TripStatus no longer
        // has that name.
        parcel.writeString(status.name)
        parcel.writeString(comment)
        parcel.writeString(destinationAddress)
        parcel.writeInt(if (reservationEnabled) 1 else 0)
        // The VIN and registration number are non-null, and the reader applies !! to both.
        parcel.writeString(carVin)
        parcel.writeString(carRegNumber)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = value follows)
        if (carLatitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(carLatitude)
        }
        if (carLongitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(carLongitude)
        }
        parcel.writeString(carModelName)
        if (carOrderNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(carOrderNumber)
        }
        parcel.writeString(carModelImageUrl)
        parcel.writeString(carGroupName)
        parcel.writeInt(if (private) 1 else 0)
        parcel.writeInt(if (orangeFleet) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the reader through a static field named CREATOR, and this named companion
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<BusinessTripItem> {
        /**
         * Reads the fields in write order. For example, a null carLatitude leaves only a 0 flag,
         * so the next int read is the carLongitude flag.
         */
        override fun createFromParcel(parcel: Parcel): BusinessTripItem {
            return BusinessTripItem(
                parcel.readInt(),
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime,
                TripStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BusinessTripItem?> {
            return arrayOfNulls(size)
        }
    }
}

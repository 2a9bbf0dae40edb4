/*
 * Carries one pricing package's rates and settings, and lets Android pass it between components
 * through a Parcel. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * Each nullable field except the two strings is written as an int marker, 0 for null and 1 for
 * present, followed by the value. The companion also holds two all-zero packages that differ only
 * in their PackageType.
 */
package pl.calnenex.carsharing.data.api.car

import android.os.Parcel
import android.os.Parcelable
import pl.calnenex.carsharing.data.api.reservation.PackageType

/**
 * Every property is nullable, and a missing value comes back from a Parcel round trip as null
 * rather than as a default.
 */
data class PricePackageVersion(
    val id: Long?,
    val displayName: String?,
    val periodHours: String?,
    val freeStop: Boolean?,
    val type: PackageType?,
    val start: Double?,
    val km: Double?,
    val driving: Double?,
    val stopDay: Double?,
    val stopNight: Double?,
    val paidReservationDay: Double?,
    val paidReservationNight: Double?,
    val paidReservationCurrent: Double?,
    val vehicleRelocationFee: Double?
) : Parcelable {
    companion object {
        /**
         * This is a single shared instance of a zeroed STANDARD package; because the properties
         * are vals, a variant has to be made with copy.
         */
        val standardEmptyPricingPackage = PricePackageVersion(
            0L,
            "empty day",
            "0hr",
            false,
            PackageType.STANDARD,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0
        )

        val dayEmptyPricingPackage = PricePackageVersion(
            0L,
            "empty day",
            "0hr",
            false,
            PackageType.DAY,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PricePackageVersion> =
            object : Parcelable.Creator<PricePackageVersion> {
                override fun createFromParcel(parcel: Parcel): PricePackageVersion {
                    // Kotlin evaluates these arguments left to right, so each read consumes the
                    // parcel in the order writeToParcel wrote it. For example, an id written as 1
                    // then 5L reads back as 5, while a written 0 yields null and no long is read.
                    return PricePackageVersion(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else PackageType.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble()
                    )
                }

                // Gives the framework a null-filled array of the requested length.
                override fun newArray(size: Int): Array<PricePackageVersion?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The marker comes before the value because the reader uses it to decide whether to
            // read a long at all.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            // Strings have no marker because writeString records null itself and readString
            // returns it as null.
            writeString(displayName)
            writeString(periodHours)
            if (freeStop == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats
                // any non-zero value as true.
                writeInt(if (freeStop) 1 else 0)
            }
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested type writes its own data into the same parcel, and
                // PackageType.CREATOR reads it back.
                type.writeToParcel(this, flags)
            }
            if (start == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(start)
            }
            if (km == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(km)
            }
            if (driving == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(driving)
            }
            if (stopDay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(stopDay)
            }
            if (stopNight == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(stopNight)
            }
            if (paidReservationDay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(paidReservationDay)
            }
            if (paidReservationNight == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(paidReservationNight)
            }
            if (paidReservationCurrent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(paidReservationCurrent)
            }
            // This is the last field written, so a new field must be appended here and read at the
            // matching position in createFromParcel.
            if (vehicleRelocationFee == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(vehicleRelocationFee)
            }
        }
    }
}

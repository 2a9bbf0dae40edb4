/*
 * Holds a shared trip's details (driver name, phone and email, car, start and end times,
 * destination and group) and flattens them into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the same twelve fields in the same order. Reordering only one side
 * shifts every later read.
 */
package pl.calnenex.carsharing.data.api.zendaVex

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class SharedCarOffer(
		val driverFirstName: String,
		val driverLastName: String,
		val driverPhoneNumber: String,
		val driverEmail: String,
		val carModelName: String,
		val carOrderNumber: Int,
		val carRegNumber: String,
		val carModelImageUrl: String,
		val startDate: LocalDateTime,
		val endDate: LocalDateTime,
		val destinationAddress: String,
		val carGroupName: String
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(driverFirstName)
		parcel.writeString(driverLastName)
		parcel.writeString(driverPhoneNumber)
		parcel.writeString(driverEmail)
		parcel.writeString(carModelName)
		parcel.writeInt(carOrderNumber)
		parcel.writeString(carRegNumber)
		parcel.writeString(carModelImageUrl)
		// LocalDateTime goes through Java serialization here and is cast back to LocalDateTime on
		// read.
		parcel.writeSerializable(startDate)
		parcel.writeSerializable(endDate)
		parcel.writeString(destinationAddress)
		parcel.writeString(carGroupName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SharedCarOffer> {
		override fun createFromParcel(parcel: Parcel): SharedCarOffer {
			// Each !! turns a null string read from the parcel into an exception.
			return SharedCarOffer(
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readSerializable() as LocalDateTime,
					parcel.readSerializable() as LocalDateTime,
					parcel.readString()!!,
					parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<SharedCarOffer?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Parcelable record of a lost-item car: location, identifiers, range, name, image and
 * availability, all nullable. writeToParcel and Creator.createFromParcel must mirror each other
 * field by field. Each nullable primitive carries a leading int flag, while strings are written
 * directly because Parcel strings may be null.
 */
package pl.calnenex.carsharing.data.api.reservation

import android.os.Parcel
import android.os.Parcelable

data class LostItemsResponse(
	val latitude: Double?,
	val longitude: Double?,
	val regNumber: String?,
	val orderNumber: Int?,
	val carVin: String?,
	val range: Int?,
	val vehicleName: String?,
	val imageURL: String?,
	val available: Boolean?,
	val carId: Long?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Presence flag 0 means null; otherwise 1 then the value, so latitude 52.2 writes 1 then
		// 52.2.
		if (latitude == null) dest.writeInt(0)
		else { dest.writeInt(1); dest.writeDouble(latitude) }

		if (longitude == null) dest.writeInt(0)
		else { dest.writeInt(1); dest.writeDouble(longitude) }

		dest.writeString(regNumber)

		if (orderNumber == null) dest.writeInt(0)
		else { dest.writeInt(1); dest.writeInt(orderNumber) }

		dest.writeString(carVin)

		if (range == null) dest.writeInt(0)
		else { dest.writeInt(1); dest.writeInt(range) }

		dest.writeString(vehicleName)

		dest.writeString(imageURL)

		// A Boolean takes two ints: the presence flag, then 1 or 0 for the value.
		if (available == null) dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeInt(if (available) 1 else 0)
		}

		if (carId == null) dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeLong(carId)
		}
	}

	companion object {
		/**
		 * Static CREATOR exposed as a JvmField for Android's reflective lookup.
		 */
		@SuppressWarnings("unused")
		@JvmField
		val CREATOR: Parcelable.Creator<LostItemsResponse> = Creator()
	}

	class Creator : Parcelable.Creator<LostItemsResponse> {
		override fun createFromParcel(source: Parcel?): LostItemsResponse {
			// Reads in exactly the write order, since a reordered field would shift every later
			// read; a null source throws.
			return LostItemsResponse(
				if (source!!.readInt() == 0) null else source.readDouble(),
				if (source.readInt() == 0) null else source.readDouble(),
				source.readString(),
				if (source.readInt() == 0) null else source.readInt(),
				source.readString(),
				if (source.readInt() == 0) null else source.readInt(),
				source.readString(),
				source.readString(),
				if (source.readInt() == 0) null else source.readInt() != 0,
				if (source.readInt() == 0) null else source.readLong()
			)
		}

		override fun newArray(size: Int): Array<LostItemsResponse?> {
			return arrayOfNulls(size)
		}
	}
}

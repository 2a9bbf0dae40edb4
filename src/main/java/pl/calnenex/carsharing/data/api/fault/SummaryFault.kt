/*
 * Holds one fault entry, with optional nested Fault children and photo and support settings, and
 * writes it to and rebuilds it from an Android Parcel. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. The nullable Booleans, the Int and the child list
 * each carry a leading marker: 0 for null, 1 for present.
 */
package pl.calnenex.carsharing.data.api.fault

import android.os.Parcel
import android.os.Parcelable
import pl.calnenex.carsharing.data.common.PhotoObject

data class SummaryFault(
        val id: String,
        val name: String,
        val description: String?,
        val nodeType: String,
        val iconUrl: String?,
        val children: List<Fault>? = null,
        val photosRequired: Boolean? = null,
        val requiredPhotoCount: Int? = null,
        val message: String? = null,
		val messageLabel: String? = null,
		val callSupportRequired: Boolean? = null,
		val photoObject: PhotoObject? = null
) : Parcelable {
    /**
     * id, name and nodeType are read with !!, so a parcel holding null for any of them throws
     * here.
     */
    constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString()!!,
			parcel.readString(),
			if (parcel.readInt() == 0) null else {
				// The count is read only after a marker of 1; for example 1, 2 is followed by two
				// Fault records.
				val count = parcel.readInt()
				ArrayList<Fault>(count).apply {
					repeat(count) {
						// Later fields line up only if Fault consumes exactly what its
						// writeToParcel produced.
						add(Fault.CREATOR.createFromParcel(parcel))
					}
				}
			},
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			parcel.readSerializable() as PhotoObject?
	)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(nodeType)
        parcel.writeString(iconUrl)
        // A null list writes just 0, while an empty list writes 1 then 0, so the reader can tell
        // them apart.
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            children.forEach { it.writeToParcel(parcel, flags) }
        }
        if (photosRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes 1 or 0 and is read back as readInt() != 0.
            parcel.writeInt(if (photosRequired) 1 else 0)
        }
        if (requiredPhotoCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requiredPhotoCount)
        }
        parcel.writeString(message)
        parcel.writeString(messageLabel)
        if (callSupportRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (callSupportRequired) 1 else 0)
        }
        // PhotoObject goes through Java serialization, and the reader casts the result back as
        // PhotoObject?.
        parcel.writeSerializable(photoObject)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SummaryFault> {
        override fun createFromParcel(parcel: Parcel): SummaryFault {
            return SummaryFault(parcel)
        }

        override fun newArray(size: Int): Array<SummaryFault?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A tree of fault definitions that can travel between Android components as a Parcelable, with
 * each node optionally holding child faults. Each nullable non-string field is written as an int
 * presence flag (0 for null, 1 for present), followed by its value when present. createFromParcel
 * must read fields in exactly the order writeToParcel writes them.
 */
package pl.calnenex.carsharing.data.api.fault

import android.os.Parcel
import android.os.Parcelable

data class Fault(
    val id: String,
    val name: String,
    val description: String?,
    /**
     * Type of the node, kept as a plain string. The expected values are the [NodeType] names:
     * - PARENT
     * - LEAF
     */
    val nodeType: String,
    val iconUrl: String?,
    val children: List<Fault>? = null,
    val photosRequired: Boolean? = null,
    val requiredPhotoCount: Int? = null,
    val message: String? = null,
    val messageLabel: String? = null,
    val callSupportRequired: Boolean? = null,
    val displayCheckbox: Boolean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(nodeType)
        parcel.writeString(iconUrl)

        // Children are written inline as flag, count, then each child's own fields, so two
        // children give 1, 2, then both children's fields in turn.
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            children.forEach { fault ->
                fault.writeToParcel(parcel, flags)
            }
        }

        if (photosRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
            parcel.writeInt(if (photosRequired) 1 else 0)
        }

        if (requiredPhotoCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requiredPhotoCount)
        }
        // Parcel.writeString accepts null and readString returns it, so these nullable strings
        // need no presence flag.
        parcel.writeString(message)
        parcel.writeString(messageLabel)

        if (callSupportRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (callSupportRequired) 1 else 0)
        }

        if (displayCheckbox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (displayCheckbox) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fault> {
        override fun createFromParcel(parcel: Parcel): Fault {
            // Kotlin evaluates these named arguments in the order they are written, and that order
            // keeps the reads aligned with the writes.
            return Fault(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                description = parcel.readString(),
                nodeType = parcel.readString()!!,
                iconUrl = parcel.readString(),
                children = when (parcel.readInt()) {
                    // Only a zero flag means absent, and any other flag value is read as present.
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        val list = ArrayList<Fault>(size)
                        for (i in 0 until size) {
                            // The recursive call reads a complete nested Fault, including its own
                            // children, from the current parcel position.
                            list.add(createFromParcel(parcel))
                        }
                        list
                    }
                },
                photosRequired = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                requiredPhotoCount = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                message = parcel.readString(),
                messageLabel = parcel.readString(),
                callSupportRequired = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                displayCheckbox = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<out Fault?> {
            return arrayOfNulls(size)
        }
    }
}

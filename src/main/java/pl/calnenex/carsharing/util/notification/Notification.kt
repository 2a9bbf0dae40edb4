/*
 * Carries a push message's title, body, type and optional string map between Android components
 * using hand-written Parcelable code. writeToParcel writes the fields in a fixed order, and
 * NotificationCreator.createFromParcel reads them back in exactly that order, so the two methods
 * must always change together.
 */
package pl.calnenex.carsharing.util.notification

import android.os.Parcel
import android.os.Parcelable

class Notification(
    val title: String,
    val message: String,
    val type: NotificationType,
    var data: Map<String, String>?
) :
    Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        // The enum is stored by name and restored with valueOf, which throws if no constant has
        // that name.
        out.writeString(type.name)
        // A leading flag tells a null map from an empty one: null writes only 0, while an empty
        // map writes 1 and then a size of 0.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The entry count comes before the pairs so the reader knows how many key/value
            // strings to read.
            out.writeInt(data!!.size)
            for ((key, value) in data!!) {
                out.writeString(key)
                out.writeString(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = NotificationCreator()
    }

    class NotificationCreator : Parcelable.Creator<Notification> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: android.os.Parcel): Notification {
            val title = parcel.readString()!!
            val message = parcel.readString()!!
            return Notification(
                title,
                message,
                NotificationType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // A LinkedHashMap keeps the entries in the order they were written.
                    val map = LinkedHashMap<String?, String?>(size)
                    for (i in 0 until size) {
                        val key = parcel.readString()
                        val value = parcel.readString()
                        map[key] = value
                    }
                    // Entries are kept exactly as read from the parcel
                    map as Map<String, String>
                }
            )
        }

        /**
         * Required by Parcelable.Creator, this returns an array filled with nulls.
         */
        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}

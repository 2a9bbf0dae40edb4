/*
 * Holds one news entry and lets Android pass it between components in a Parcel, writing id and
 * then the four nullable strings, and reading them back in that same order.
 */
package pl.calnenex.carsharing.data.api.news

import android.os.Parcel
import android.os.Parcelable

class NewsItem(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val detailUrl: String?
) : Parcelable {
    /**
     * The value is rebuilt from id on every read, so it is never written to the parcel.
     */
    val iconUrl: String
        get() = "https://api-cloud.carsharing.example/eaw-rest-api/newness/image/$id"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order must match the read order in createFromParcel, or the strings come back
        // in the wrong fields.
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeString(detailUrl)
    }

    companion object CREATOR : Parcelable.Creator<NewsItem> {
        override fun createFromParcel(parcel: Parcel): NewsItem {
            return NewsItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewsItem?> {
            return arrayOfNulls(size)
        }
    }
}

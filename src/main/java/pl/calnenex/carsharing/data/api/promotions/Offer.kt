/*
 * Holds one promotional slider item from the API and lets Android pass it between components as a
 * Parcel. writeToParcel writes the fields in a fixed order, and createFromParcel reads them back
 * in exactly that order. Nullable Int and enum fields are preceded by a 0/1 presence marker.
 * Nullable strings rely on Parcel's own null handling instead. Any field added or reordered must
 * be changed in both methods together, or later reads shift onto the wrong values.
 */
package pl.calnenex.carsharing.data.api.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills promotionType from the JSON key sliderItemType, not from a key matching the property
 * name.
 */
data class Offer(
        val id: Int,
        val promotionId: Int?,
        val url: String?,
        val imageUrl: String?,
        val termsAndConditionsUrl: String?,
        val termsAndConditionsLabel: String?,
        val ordinalNumber: Int?,
        val contentType: String?,
        @SerializedName("sliderItemType")
        val promotionType: PromotionType?,
        val sliderItemVisibility: String?,
        val promotionDetails: String?,
        val category: String?,
        val imageUrl2: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Marker 0 means null and no value follows; 1 means the value follows, so promotionId 5
        // writes 1 then 5.
        if (promotionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotionId)
        }
        parcel.writeString(url)
        parcel.writeString(imageUrl)
        parcel.writeString(termsAndConditionsUrl)
        parcel.writeString(termsAndConditionsLabel)
        if (ordinalNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ordinalNumber)
        }
        parcel.writeString(contentType)
        // The enum is stored by its constant name and rebuilt with valueOf, so the name read back
        // must match an existing PromotionType constant.
        if (promotionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(promotionType.name)
        }
        parcel.writeString(sliderItemVisibility)
        parcel.writeString(promotionDetails)
        parcel.writeString(category)
        parcel.writeString(imageUrl2)
    }

    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            // Constructor arguments run in the same order as the writes, and each marker readInt
            // is consumed before its optional value is read.
            return Offer(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PromotionType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}

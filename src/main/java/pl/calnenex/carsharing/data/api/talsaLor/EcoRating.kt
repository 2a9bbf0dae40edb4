package pl.calnenex.carsharing.data.api.talsaLor

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlin.math.roundToInt

import com.google.gson.annotations.SerializedName

data class EcoRating(
    val rating: Double?,
    val tip: String?,
    val subTip: String?,
    @SerializedName("subratings")
    val subRatings: List<SubRating>?,
    val imageUrl: String?
) : Parcelable {

    /** The minutes of all the user's rides that the rating covers; null when not sent. */
    var totalRideTime: Long? = null

    /** The kilometres of all the user's rides that the rating covers; null when not sent. */
    var totalRideDistance: Double? = null

    /** The rating as a whole score, as the history summary shows it; 0 when there is none. */
    val ecoRating: Int
        get() = rating?.roundToInt() ?: 0

    /**
     * Each nullable non-string value gets an int flag first, 0 for null and 1 for present.
     * createFromParcel reads fields in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rating==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rating)
        }
        parcel.writeString(tip)
        parcel.writeString(subTip)
        if (subRatings==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many SubRating entries
            // to rebuild. An empty list writes flag 1 and count 0.
            parcel.writeInt(subRatings.size)
            subRatings.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(imageUrl)
        // The ride totals follow the constructor's fields; writeValue keeps a null.
        parcel.writeValue(totalRideTime)
        parcel.writeValue(totalRideDistance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EcoRating> {
        override fun createFromParcel(parcel: Parcel): EcoRating {
            return EcoRating(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                // presence flag, then element count, then each sub-rating
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<SubRating>().createFromParcel(parcel) },
                parcel.readString()
            ).apply {
                totalRideTime = parcel.readValue(Long::class.java.classLoader) as Long?
                totalRideDistance = parcel.readValue(Double::class.java.classLoader) as Double?
            }
        }

        override fun newArray(size: Int): Array<EcoRating?> {
            return arrayOfNulls(size)
        }
    }
}

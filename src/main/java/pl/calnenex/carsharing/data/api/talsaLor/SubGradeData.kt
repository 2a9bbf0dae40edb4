/*
 * Holds an optional sub-rating, type and color and copies them through a Parcel. An int flag goes
 * before each nullable field that is not a string, so the reader knows whether a value follows.
 */
package pl.calnenex.carsharing.data.api.talsaLor

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class SubGradeData(
    val subrating: SubRating?,
    val type: String?,
    val color: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null; flag 1 is followed by the sub-rating's own fields, so the reader must
        // consume exactly what SubRating writes.
        if (subrating==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subrating.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        // A bare int cannot carry null, so null writes just 0 while a color of 5 writes 1 then 5.
        if (color==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(color)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * JvmName gives these getters distinct JVM names, avoiding a clash with the getters Kotlin
     * generates for the properties.
     */
    @JvmName("subratingOf")
    fun getSubrating() = this.subrating
    @JvmName("typeOf")
    fun getType() = this.type
    @JvmName("colorOf")
    fun getColor() = this.color

    companion object CREATOR : Parcelable.Creator<SubGradeData> {
        override fun createFromParcel(parcel: Parcel): SubGradeData {
            // Reads in write order; type needs no flag because readString returns null for a null
            // string.
            return SubGradeData(
                if (parcel.readInt() == 0) null else parcelableCreator<SubRating>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SubGradeData?> {
            return arrayOfNulls(size)
        }
    }
}

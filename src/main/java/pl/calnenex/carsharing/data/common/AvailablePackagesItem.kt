/*
 * Holds one package's display data and makes it a Parcelable so Android can pass it between
 * components. writeToParcel writes the fields in declaration order, and CREATOR reads them back in
 * that same order, so the two must change together.
 */
package pl.calnenex.carsharing.data.common

import android.os.Parcel
import android.os.Parcelable

data class AvailablePackagesItem (
    val id: Int,
    val title: String,
    val quantity: String,
    val price: String,
    val priceText: String,
    val validityTime: String,
    val isBought: Boolean,
    val descriptionText: String,
    val regulationUrl: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<AvailablePackagesItem> {
        override fun createFromParcel(parcel: Parcel): AvailablePackagesItem {
            // Reads fields in the order writeToParcel wrote them. Every string except
            // regulationUrl is asserted non-null, so a null there throws.
            return AvailablePackagesItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AvailablePackagesItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(quantity)
        dest.writeString(price)
        dest.writeString(priceText)
        dest.writeString(validityTime)
        // Stores the Boolean as an Int, 1 for true, which is read back as true for any nonzero
        // value.
        dest.writeInt(if (isBought) 1 else 0)
        dest.writeString(descriptionText)
        dest.writeString(regulationUrl)
    }
}

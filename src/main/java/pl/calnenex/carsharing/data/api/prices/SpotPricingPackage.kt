/*
 * Parcels a price package as its id, its name, and then a count-prefixed list of
 * PricePackageVersion entries. Each entry is written and read by its own Parcelable code. Reading
 * mirrors the write order exactly.
 */
package pl.calnenex.carsharing.data.api.prices

import android.os.Parcel
import android.os.Parcelable
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

data class SpotPricingPackage(
        val id: Long,
        val name: String,
        val priceListPackageVersion: MutableList<PricePackageVersion>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SpotPricingPackage> {
        /**
         * MutableList(n) calls the creator n times in index order. A stored count of 0 gives an
         * empty list, and a count of 3 consumes three consecutive entries.
         */
        override fun createFromParcel(parcel: Parcel) = SpotPricingPackage(
                parcel.readLong(),
                parcel.readString()!!,
                MutableList(parcel.readInt()) {PricePackageVersion.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<SpotPricingPackage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(name)
            // The size must come before the entries, because the reader uses it to know how many
            // entries to consume.
            writeInt(priceListPackageVersion.size)
            priceListPackageVersion.forEach { it.writeToParcel((parcel), flags)}
        }
    }
}

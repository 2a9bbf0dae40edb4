/*
 * Carries a vehicle class name and id together with its spot price package, and flattens them into
 * an Android Parcel by hand. Fields go out as name, class id, then the nested package's own
 * fields, and createFromParcel reads them back in that same order, so both sides must change
 * together.
 */
package pl.calnenex.carsharing.data.api.prices

import android.os.Parcel
import android.os.Parcelable

data class SpotPricing(

        val vehicleClassName: String,

        val vehicleClassId: Int,

        val priceList: SpotPricingPackage

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SpotPricing> {
        /**
         * The readString()!! call throws if the stored name was null. The package is read inline
         * from the same parcel through its CREATOR.
         */
        override fun createFromParcel(parcel: Parcel) = SpotPricing(
                parcel.readString()!!,
                parcel.readInt(),
                SpotPricingPackage.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<SpotPricing?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(vehicleClassName)
            writeInt(vehicleClassId)
            // The package writes straight into this parcel with no type marker, which matches the
            // direct CREATOR call on read.
            priceList.writeToParcel(parcel, flags)
        }
    }

}

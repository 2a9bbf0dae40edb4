/*
 * Holds pricing details for a car model group and passes them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in that same order. Each nullable double goes out as an int presence flag followed by
 * the value, and the boolean goes out as an int. Any field that is added or moved must change in
 * both methods together, or later values land in the wrong properties.
 */
package pl.calnenex.carsharing.data.api.radar

import android.os.Parcel
import android.os.Parcelable

data class DetailedGroupPricing(
    val carModelNames: String? = null,
    val carPicture: String? = null,
    val selectedDisplayName: String? = null,
    val selectedStartPrice: Double? = null,
    val selectedStartPeriod: String? = null,
    val selectedKmPrice: Double? = null,
    val selectedDayPrice: Double? = null,
    val selectedNightPrice: Double? = null,
    val selectedFreeParking: Boolean = false
) : Parcelable {

    /**
     * Returns 0 because the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists every constructor property in declaration order; nulls print as "null".
     */
    override fun toString(): String {
        return "DetailedGroupPricing(carModelNames=" + this.carModelNames + ", carPicture=" + this.carPicture + ", selectedDisplayName=" + this.selectedDisplayName + ", selectedStartPrice=" + this.selectedStartPrice + ", selectedStartPeriod=" + this.selectedStartPeriod + ", selectedKmPrice=" + this.selectedKmPrice + ", selectedDayPrice=" + this.selectedDayPrice + ", selectedNightPrice=" + this.selectedNightPrice + ", selectedFreeParking=" + this.selectedFreeParking + ')'
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.carModelNames)
        parcel.writeString(this.carPicture)
        parcel.writeString(this.selectedDisplayName)
        // Nullable doubles are written as a presence flag followed by the value
        if (selectedStartPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(selectedStartPrice)
        }
        parcel.writeString(this.selectedStartPeriod)
        if (this.selectedKmPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.selectedKmPrice)
        }
        if (this.selectedDayPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.selectedDayPrice)
        }
        if (this.selectedNightPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.selectedNightPrice)
        }
        // Written as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (this.selectedFreeParking) 1 else 0)
    }

    class Creator : Parcelable.Creator<DetailedGroupPricing> {

        /**
         * Arguments follow constructor order, which matches the write order. A flag of 0 yields
         * null and skips the double read. For example, a null selectedStartPrice writes only 0, so
         * the next read is the selectedStartPeriod string.
         */
        override fun createFromParcel(parcel: Parcel): DetailedGroupPricing {
            return DetailedGroupPricing(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<DetailedGroupPricing?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailedGroupPricing> = Creator()
    }
}

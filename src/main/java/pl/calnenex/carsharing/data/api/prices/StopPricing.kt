/*
 * Holds a stop charge: its amount, its day or night type and the pricing periods it covers, with
 * hand-written Parcel support. The write order is value, type name, period count and then each
 * period. The creator reads them back in exactly this sequence.
 */
package pl.calnenex.carsharing.data.api.prices

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class StopPricing(
        var value: Double,

        var type: StopPricingType,

        var periods: List<PricingPeriod>
) : Parcelable {
        companion object CREATOR : Parcelable.Creator<StopPricing> {
                /**
                 * The valueOf call throws IllegalArgumentException if the stored name is not a
                 * current constant. The readString()!! call throws if the name is null.
                 */
                override fun createFromParcel(parcel: Parcel) = StopPricing(
                        parcel.readDouble(),
                        StopPricingType.valueOf(parcel.readString()!!),
                        mutableListOf<PricingPeriod>().also { list ->
                                repeat (parcel.readInt()) {
                                        // The parcelableCreator call looks up PricingPeriod's
                                        // CREATOR. It runs once per stored count, matching the
                                        // forEach on write.
                                        list.add(parcelableCreator<PricingPeriod>().createFromParcel(parcel))
                                }
                        }
                )

                override fun newArray(size: Int): Array<StopPricing?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                        writeDouble(value)
                        // The name is stored rather than the ordinal, so reordering constants
                        // keeps parcels readable but renaming breaks them.
                        writeString(type.name)
                        writeInt(periods.size)
                        periods.forEach { it.writeToParcel(this, flags) }
                }
        }
}

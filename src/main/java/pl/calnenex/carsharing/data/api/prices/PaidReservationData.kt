/*
 * Parcelable reservation pricing; only pricing must be passed, and it may be null.
 */
package pl.calnenex.carsharing.data.api.prices

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.calnenex.carsharing.data.api.reservation.PackageType

@Parcelize
class PaidReservationData(
    val pricing: Double?,
    val isReservation: Boolean = true,
    val stopPricingMap: Map<StopPricingType, StopPricing> = emptyMap(),
    val packageType: PackageType = PackageType.STANDARD
):Parcelable

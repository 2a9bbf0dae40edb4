/*
 * Holds a business trip request; start and end times are required, while every other field
 * defaults to null unless supplied.
 */
package pl.calnenex.carsharing.data.api.zendaVex

import pl.calnenex.carsharing.data.api.reservation.PackageType
import java.time.LocalDateTime

data class BusinessTripRequest(
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val comment: String? = null,
    val destinationAddress: String? = null,
    val carVin: String? = null,
    val privateTrip: Boolean? = null,
    val priceListId: Long? = null,
    val priceListPackageVersionType: PackageType? = null
)

package pl.calnenex.carsharing.data.api.map

import pl.calnenex.carsharing.data.api.reservation.PackageType
import java.time.LocalDateTime

/**
 * Radar type, which is describing the map case from where, to where and radius of an object to move.
 * @property latitude Optional latitude - current position latitude
 * @property longitude Optional longitude - current position longitude
 * @property radius Optional radius - current position radius
 * @property startDate Optional Start date of the reservation
 * @property endDate Optional End date of the reservation
 * @property packageType Optional packageType - selected package type
 * @property packageDisplayName Optional packageDisplayName - display name of the selected package
 * @property carModelIds Optional ids of car models
 * @property isAutomaticReservation - default value is false.
 */

data class Radar(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val radius: Int = 600,
    val startDate: LocalDateTime = LocalDateTime.now(),
    val endDate: LocalDateTime = LocalDateTime.now().plusHours(3),
    val packageType: PackageType? = null,
    val packageDisplayName: String? = null,
    val carModelIds: List<Long>? = null,
    val isAutomaticReservation: Boolean = false
)

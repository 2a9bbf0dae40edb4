/*
 * Carries display values for a radar summary; range, time and date are already strings.
 */
package pl.calnenex.carsharing.data.common.radar

import pl.calnenex.carsharing.data.api.reservation.PackageType

class RadarSummary(
    val range: String,
    val time: String,
    val date: String,
    val modelName: String,
    val isAutomaticReservation: Boolean,
    val packageType: PackageType,
    val displayName: String?,
    val imageUrl: String
)

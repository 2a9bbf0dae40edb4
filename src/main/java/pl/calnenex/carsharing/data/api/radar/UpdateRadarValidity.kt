package pl.calnenex.carsharing.data.api.radar

import java.time.LocalDateTime

/**
 * The period in which the radar looks for a car, as sent to the validity period endpoint.
 */
class UpdateRadarValidity(
    val startTime: LocalDateTime,
    val endTime: LocalDateTime
)

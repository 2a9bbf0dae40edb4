/*
 * Pairs a start date-time with a parking id for a vehicle class request.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

import java.time.LocalDateTime

data class VehicleClassRequest(
    val startDate: LocalDateTime,
    val parkingId: Long
)

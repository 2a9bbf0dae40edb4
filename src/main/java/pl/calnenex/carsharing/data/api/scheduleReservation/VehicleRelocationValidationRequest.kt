/*
 * Wraps a single start date-time, and nothing else, as an immutable request.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

import java.time.LocalDateTime

data class VehicleRelocationValidationRequest(
    val startDate: LocalDateTime
)

/*
 * Describes a second reservation with its id, the car's registration, VIN, model, coordinates and
 * reservation end time, plus an order number.
 */
package pl.calnenex.carsharing.data.api.reservation

import java.time.LocalDateTime

data class SecondReservation(
    val secondReservationId: Long,
    val regNumber: String,
    val vin: String,
    val orderNumber: Int,
    val carModelId: Long,
    val carModelName: String,
    val lat: Double,
    val lon: Double,
    val reservationEndDate: LocalDateTime,
)

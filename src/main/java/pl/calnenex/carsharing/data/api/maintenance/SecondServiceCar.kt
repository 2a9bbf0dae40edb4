/*
 * Describes a car tied to a second reservation: its model, registration, VIN, ordering number and
 * location text.
 */
package pl.calnenex.carsharing.data.api.maintenance

import java.time.LocalDateTime

data class SecondServiceCar(
    val carModelId: Long,
    val carModelName: String,
    val lat: Double?,
    val lon: Double?,
    val orderNumber: Int,
    val regNumber: String,
    val reservationEndDate: LocalDateTime,
    val secondReservationId: Long,
    val vin: String,
    val location: String,
)

/*
 * Read-only summary of one reservation: time span, locations, price, discount, car, distance and
 * duration.
 */
package pl.calnenex.carsharing.data.common

import pl.calnenex.carsharing.data.api.car.VehicleType
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Java serialization of an instance also requires VehicleType to be serializable.
 */
data class ReservationSummary(
    val reservationId: Long,
    val reservationStartDate: LocalDateTime,
    val reservationEndDate: LocalDateTime,
    val startLocation: String,
    val endLocation: String,
    val price: Double,
    val carModel: String,
    val vehicleType: VehicleType,
    val discount: Double,
    val kilometers: Double,
    val timeInMinutes: Double,
) : Serializable

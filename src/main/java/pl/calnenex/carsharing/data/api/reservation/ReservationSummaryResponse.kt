/*
 * Describes a reservation summary: its times, locations, car model, vehicle type, price, discount,
 * distance and duration. Every field is nullable, so readers must handle absent values.
 */
package pl.calnenex.carsharing.data.api.reservation

import pl.calnenex.carsharing.data.api.car.VehicleType
import java.time.LocalDateTime

class ReservationSummaryResponse (
    val reservationId: Long?,
    val reservationStartDate: LocalDateTime?,
    val reservationEndDate: LocalDateTime?,
    val startLocation: String?,
    val endLocation: String?,
    val price: Double?,
    val carModel: String?,
    val vehicleType: VehicleType?,
    val discount: Double?,
    val kilometers: Double?,
    val timeInMinutes: Double?
)

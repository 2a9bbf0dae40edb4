/*
 * Bundles the start date-time, parking id, vehicle class id and package type into one immutable
 * request.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

import pl.calnenex.carsharing.data.api.reservation.PackageType
import java.time.LocalDateTime

data class VehicleRelocationRequest(
    val startDate: LocalDateTime,
    val parkingId: Int,
    val vehicleClassId: Int,
    val packageType: PackageType
)

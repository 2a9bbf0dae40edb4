/*
 * Immutable record of a vehicle booking, with its class, destination hub, start, price, package,
 * status and cancel description, where every field may be null.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

import pl.calnenex.carsharing.data.api.reservation.PackageType
import java.time.LocalDateTime

data class VehicleSummary(
    val vehicleClass: VehicleClassDto?,
    val destination: HubLocation?,
    val startDate: LocalDateTime?,
    val price: Double?,
    val packageType: PackageType?,
    val packageDisplayName: String?,
    val status: VehicleStatus?,
    val cancelDescription: String?
)

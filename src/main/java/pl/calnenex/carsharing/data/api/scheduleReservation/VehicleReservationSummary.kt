/*
 * Groups start time, hub, vehicle class, delivery price, package type and two names; every field
 * is a nullable var, so instances may be partly filled or changed later.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

import pl.calnenex.carsharing.data.api.reservation.PackageType
import java.time.LocalDateTime

data class VehicleReservationSummary(
    var startDate: LocalDateTime?,
    var hub: HubLocation?,
    var vehicleClass: VehicleClassDto?,
    var deliveryPrice: Double?,
    var packageType: PackageType?,
    var packageName: String?,
    var displayName: String?
)

/*
 * Describes one relocation vehicle: its status is required, while id, start time, parking, class
 * name and image URL may be null.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

import pl.calnenex.carsharing.data.api.map.Parking
import java.time.LocalDateTime

data class RelocationVehicle(
    var id: Int?,
    var status: VehicleStatus,
    var startDate: LocalDateTime?,
    var parking: Parking?,
    var className: String?,
    var imageUrl: String?
)

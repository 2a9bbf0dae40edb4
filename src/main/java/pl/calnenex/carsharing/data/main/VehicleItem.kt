/*
 * Models list rows that are either vehicle entries or month headings, with the sealed base giving
 * both kinds one id.
 */
package pl.calnenex.carsharing.data.main

import java.time.LocalDateTime

import pl.calnenex.carsharing.data.api.map.Parking
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleStatus

sealed class VehicleItem(val id: String) {
    /**
     * The base id is fixed from vehicleId at construction, so reassigning vehicleId later leaves
     * id unchanged.
     */
    data class Item(
        var vehicleId: String,
        var status: VehicleStatus,
        var startDate: LocalDateTime?,
        var parking: Parking?,
        var vehicleClass: String?,
        var imageUrl: String?
    ) : VehicleItem(vehicleId)

    data class Title(val monthId: String, val month: String) :
        VehicleItem(monthId)
}

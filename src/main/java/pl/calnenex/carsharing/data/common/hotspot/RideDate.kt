/*
 * Holds a ride's nullable arrival time, destination and user positions, driver flag and
 * reservation id.
 */
package pl.calnenex.carsharing.data.common.hotspot

import pl.calnenex.carsharing.data.common.maps.LatLng
import java.time.LocalDateTime

class RideDate(
    val arrivalDate: LocalDateTime?,
    val destinationLocation: LatLng,
    val isDriver: Boolean,
    val reservationId: Long,
    val userLocation: LatLng
)

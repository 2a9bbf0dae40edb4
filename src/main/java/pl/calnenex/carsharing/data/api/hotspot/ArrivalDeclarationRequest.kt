/*
 * Bundles a reservation id with destination and user coordinates; arrivalDate defaults to null and
 * isDriver defaults to true.
 */
package pl.calnenex.carsharing.data.api.hotspot

import java.time.LocalDateTime

class ArrivalDeclarationRequest(
    val arrivalDate: LocalDateTime? = null,
    val destinationLatitude: Double,
    val destinationLongitude: Double,
    val isDriver: Boolean = true,
    val reservationId: Long,
    val userLatitude: Double,
    val userLongitude: Double
)

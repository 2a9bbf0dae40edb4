/*
 * Carries a car id, package type and optional package id for a reservation.
 */
package pl.calnenex.carsharing.data.api.reservation

data class ReservationRequest(
    val carId: Long,
    val asyncEnabled: Boolean = true,
    val packageType: PackageType,
    val packageId: Long?,
)

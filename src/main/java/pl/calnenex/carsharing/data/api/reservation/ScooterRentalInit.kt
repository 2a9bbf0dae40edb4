/*
 * Carries just the scooter rental status, with no other data.
 */
package pl.calnenex.carsharing.data.api.reservation

data class ScooterRentalInit(
    val status: ScooterRentalStatus
)

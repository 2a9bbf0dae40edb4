/*
 * Pairs a mutable scooter rental status with the start action and an outdated flag.
 */
package pl.calnenex.carsharing.data.api.reservation

data class ScooterRentalState (
    var status: ScooterRentalStatus,
    val startRentalAction: StartRentalAction,
    val requestOutdated: Boolean
)

/*
 * Pairs a rental preauthorization status with the start-rental action to take.
 */
package pl.calnenex.carsharing.data.api.reservation

data class RentalPreauthResponse(
    val status: RentalPreauthStatus,
    val action: StartRentalAction,
)

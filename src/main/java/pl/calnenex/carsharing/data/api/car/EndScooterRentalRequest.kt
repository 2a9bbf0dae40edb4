/*
 * Request body for ending a scooter rental, with an optional image URL.
 */
package pl.calnenex.carsharing.data.api.car

data class EndScooterRentalRequest(val imageUrl: String?)

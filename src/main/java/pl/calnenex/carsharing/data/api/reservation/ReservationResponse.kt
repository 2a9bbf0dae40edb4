/*
 * Wraps a single Reservation, the only value this response carries.
 */
package pl.calnenex.carsharing.data.api.reservation

data class ReservationResponse(
    val reservation: Reservation,
)

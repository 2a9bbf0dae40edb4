/*
 * Wraps a single non-null Reservation as the hold response.
 */
package pl.calnenex.carsharing.data.api.reservation

data class HoldReservationResponse(
    val reservation: Reservation
)

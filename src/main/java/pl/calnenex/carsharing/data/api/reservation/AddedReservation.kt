/*
 * Holds a single Reservation under the reservation property.
 */
package pl.calnenex.carsharing.data.api.reservation

data class AddedReservation(val reservation: Reservation)

/*
 * Holds the reservation returned when a rental starts, plus an optional translation.
 */
package pl.calnenex.carsharing.data.api.reservation

class StartRentalResponse (val reservation: Reservation?) {
    var translation: Translation? = null
}

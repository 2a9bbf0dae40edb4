/*
 * Enumerates six car states: logged and unlogged preview, reservation, rental, maintenance and
 * second reservation.
 */
package pl.calnenex.carsharing.data.common

enum class ReservationAppState {
    CAR_PREVIEW_LOGGED, CAR_PREVIEW_UNLOGGED, CAR_RESERVATION, CAR_RENTAL, CAR_MAINTENANCE, CAR_SECOND_RESERVATION
}

/*
 * Retry and dismiss events, sent through the same reservation view-state type.
 */
package pl.calnenex.carsharing.ui.futureReservation

sealed class ReservationEvent : ReservationViewState() {
    object Retried : ReservationEvent()
    object Dismissed : ReservationEvent()
}

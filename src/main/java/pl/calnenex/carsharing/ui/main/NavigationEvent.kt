package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus

/** Opens one reservation's details, or the list of reservations. */
sealed class NavigationEvent : UserEvent() {
    class OpenReservation(val reservationId: Long, val regNumber: String?, val status: ReservationStatus?) : NavigationEvent()
    object OpenReservations : NavigationEvent()
}

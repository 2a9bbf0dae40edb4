/*
 * Defines the events a reservation screen can receive: a loaded reservation, a possibly null final
 * grade, or a loaded reservation id.
 */
package app.navigation

import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.main.FinalGradeItem

sealed class ReservationEvent : ReservationEventBase() {
    class ReservationLoaded(val reservation: Reservation) : ReservationEvent()
    class FinalGradeLoaded(val finalGrade: FinalGradeItem?) : ReservationEvent()
    class ReservationIdLoaded(val reservationId: Long) : ReservationEvent()
}

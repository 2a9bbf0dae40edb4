/*
 * Display side of the reservation screen: shows the reservation id, a nullable final grade or a
 * reservation, each with a message, plus error and info messages, and gets dialogs from
 * DialogHost.
 */
package app.navigation

import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.main.FinalGradeItem

interface ReservationView : DialogHost {
    fun showReservationId(reservationId: Long)
    fun showFinalGrade(finalGrade: FinalGradeItem?, message: String)
    fun showErrorMessage(message: String)
    fun showInfoMessage(message: String)
    fun showReservation(reservation: Reservation, message: String)
}

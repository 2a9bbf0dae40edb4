/*
 * Contract for loading date-keyed reservations and recording a tapped date.
 */
package app.calendar

import java.time.LocalDate
import presentation.MvpPresenter

interface CalendarPresenter : MvpPresenter<ReservationsView, CalendarCallbacks> {
    fun loadReservations()
    fun selectDate(date: LocalDate)
}

/*
 * View contract that receives reservations grouped by date for the calendar.
 */
package app.calendar

import java.time.LocalDate
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import presentation.MvpView

interface ReservationsView : MvpView {
    fun showReservations(reservations: Map<LocalDate, List<MiviRix>>)
}

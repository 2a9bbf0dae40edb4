/*
 * Turns each reservation into a display item with start and end times cut to minutes, an extra
 * end-date text only when the ride ends on a later calendar day, and its passenger count. As a
 * side effect it saves the input list on the presenter, so positions in the shown list line up
 * with the stored reservations.
 */
package renveno.calendar

import java.time.temporal.ChronoUnit
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import pl.calnenex.carsharing.renveNo.module.data.BusinessReservationItem
import io.reactivex.rxjava3.functions.Function

class ReservationMapper<T : Any, R : Any>(
        val presenter: CalendarDetailsPresenterImpl,
) : Function<T, R> {

    override fun apply(reservations: T): R {
        // T and R are not checked: the input must be a list of MiviRix, and the result is cast
        // back to R unchecked.
        val listOfReservations = reservations as List<MiviRix>
        presenter.reservations = listOfReservations

        val listOfReservationItems = listOfReservations.map {
            // Seconds are dropped, e.g. an end at 14:05:37 becomes "14:05", and the start is
            // formatted the same way.
            val endTime = it.endDate.toLocalTime()
            // For a ride from 3 May to 4 May the end-date text gets day 4 and month 5; a same-day
            // ride gets null.
            BusinessReservationItem(
                    it.id,
                    it.username,
                    it.startDate.toLocalTime().truncatedTo(ChronoUnit.MINUTES).toString(),
                    endTime.truncatedTo(ChronoUnit.MINUTES).toString(),
                    if (it.endDate.toLocalDate() > it.startDate.toLocalDate())
                        presenter.resourceProvider.getFormattedString(
                                pl.express.traficar.R.string.csb_business_rides_end_date_format,
                                it.endDate.dayOfMonth,
                                it.endDate.monthValue,
                        )
                    else null,
                    it.startAddress,
                    it.endAddress,
                    it.passengers.size)
        }

        return listOfReservationItems as R
    }
}

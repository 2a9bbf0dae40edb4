/*
 * Groups all month-schedule entries by the calendar date of their start, read from storage on each
 * emission.
 */
package app.reservation3

import com.orhanobut.hawk.Hawk
import java.time.LocalDate
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.renveNo.module.data.MiviRix

class ScheduleByDateGrouper(
    private val repository: ReservationRepositoryImpl
) : Function<String, Map<LocalDate, List<MiviRix>>> {
    override fun apply(input: String): Map<LocalDate, List<MiviRix>> =
        repository.let {
            val result = mutableMapOf<LocalDate, MutableList<MiviRix>>()
            val schedule: List<MiviRix> = Hawk.get("FIELD_MONTH_SCHEDULE", emptyList())
            for (reservation in schedule) {
                val date = reservation.startDate.toLocalDate()
                // getOrPut creates a date's list on first sight, so stored order is kept within
                // each date and dates without entries have no key.
                result.getOrPut(date) { mutableListOf() }.add(reservation)
            }
            result
        }
}

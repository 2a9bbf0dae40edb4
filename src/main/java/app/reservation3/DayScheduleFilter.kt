/*
 * Builds the list of month-schedule entries that start on a given day of the month, re-read from
 * storage on every emission.
 */
package app.reservation3

import com.orhanobut.hawk.Hawk
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.renveNo.module.data.MiviRix

class DayScheduleFilter(
    private val repository: ReservationRepositoryImpl,
    private val dayOfMonth: Int
) : Function<String, List<MiviRix>> {

    override fun apply(input: String): List<MiviRix> = repository.let {
        val result = mutableListOf<MiviRix>()
        val schedule: List<MiviRix> = Hawk.get("FIELD_MONTH_SCHEDULE", emptyList())
        for (reservation in schedule) {
            // Only the day number is compared, so entries on the 5th of different months would all
            // match.
            if (reservation.startDate.dayOfMonth == dayOfMonth) {
                result.add(reservation)
            }
        }
        result
    }
}

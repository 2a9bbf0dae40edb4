/*
 * Calendar scroll callback that retitles the header with the visible month's name, read from a
 * zero-based array, and its year.
 */
package booking

import pl.express.traficar.R
import com.kizitonwose.calendar.core.CalendarMonth

class MonthScrollListener(
    private val fragment: BusinessPeriodFragment,
) : (CalendarMonth) -> Unit {
    override fun invoke(month: CalendarMonth) {
        fragment.binding.calendarMonthYearText.text = fragment.resources.getString(
            R.string.concate_two_strings,
            fragment.resources.getStringArray(R.array.month_names)[month.yearMonth.month.value - 1],
            month.yearMonth.year.toString()
        )
    }
}

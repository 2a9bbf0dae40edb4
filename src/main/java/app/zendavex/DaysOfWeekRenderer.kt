/*
 * Fills a calendar month header with short weekday names, ordered to start at the default locale's
 * first day of the week. A container is filled only once, and its tag marks that it has been
 * filled.
 */
package app.zendavex

import android.view.View
import androidx.core.view.children
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

class DaysOfWeekRenderer : MonthHeaderFooterBinder<DaysOfWeekViewHolder> {

    @Suppress("MagicNumber")
    override fun bind(container: DaysOfWeekViewHolder, data: CalendarMonth) {
        // Example: a Sunday-first locale gives ordinal 6, so 7 - 6 = 1, takeLast(1) is SUNDAY and
        // dropLast(1) is MONDAY to SATURDAY; a Monday-first locale gives 7, so there is no
        // rotation.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // Rotates the week so that it starts with the locale's first day.
        val daysOfWeek: List<DayOfWeek> = (7 - firstDayOfWeek.ordinal)
            .let { ndx ->
                DayOfWeek.entries.takeLast(ndx) + DayOfWeek.entries.dropLast(ndx)
            }

        // Later binds of the same container are skipped even for other months, since nothing here
        // clears the tag.
        if (container.container.tag == null) {
            container.container.tag = data.yearMonth
            // Every child must be a TextView and there may be at most seven, or the cast or the
            // list index throws.
            container.container.children.map(ViewToTextViewMapper).forEachIndexed { ndx, tv ->
                tv.text = daysOfWeek[ndx].getDisplayName(TextStyle.SHORT, Locale.getDefault())
            }
        }
    }

    override fun create(view: View) = DaysOfWeekViewHolder(view)
}

/*
 * Reads the binder's listener only when the cell is clicked and passes it the day's date; with no
 * listener set, the click does nothing.
 */
package app.calendar

import android.view.View
import com.kizitonwose.calendar.core.CalendarDay

class DayClickListener(
    private val binder: CalendarDayBinder,
    private val day: CalendarDay,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.listener?.invoke(day.date)
    }
}

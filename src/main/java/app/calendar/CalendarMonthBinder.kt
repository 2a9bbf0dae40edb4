/*
 * Supplies month header and footer cells. create wraps the view in a CalendarMonthViewHolder, and
 * bind only casts, so any other container type throws ClassCastException.
 */
package app.calendar

import android.view.View
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer

class CalendarMonthBinder : MonthHeaderFooterBinder<ViewContainer> {

    override fun create(view: View): ViewContainer {
        return CalendarMonthViewHolder(view)
    }

    override fun bind(container: ViewContainer, month: CalendarMonth) {
        container as CalendarMonthViewHolder
        month as CalendarMonth
    }
}

package booking

import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.view.CalendarView

/** Scrolls smoothly to the month after the first visible one. */
fun CalendarView.smoothForwardScroll() {
    findFirstVisibleMonth()?.let { smoothScrollToMonth(it.yearMonth.nextMonth) }
}

/** Scrolls smoothly to the month before the first visible one. */
fun CalendarView.smoothBackwardScroll() {
    findFirstVisibleMonth()?.let { smoothScrollToMonth(it.yearMonth.previousMonth) }
}

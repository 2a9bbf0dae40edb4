package app.calendar

import android.view.View

/**
 * Has no fields of its own; it gives month binding a concrete holder type to cast to.
 */
class CalendarMonthViewHolder(view: View) : u9.i_2(view)

package app.calendar

import android.view.View

class CalendarMonthBinder : u9.g_2 {

    override fun b(view: View): u9.i_2 {
        return CalendarMonthViewHolder(view)
    }

    /**
     * Binds nothing; the casts only check the container and month types.
     */
    override fun a(container: u9.i_2, month: Any) {
        container as CalendarMonthViewHolder
        month as s9.b_2
    }
}

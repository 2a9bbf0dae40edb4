/*
 * Draws each day cell of a month calendar. create wraps the view in a DayViewHolder. bind styles
 * the cell for today, weekends and days of other months, sets ride icons from reservationsByDate
 * and attaches a click handler. Later styling steps in bind override earlier ones.
 */
package app.calendar

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.carsharing.support.hide
import app.carsharing.support.show
import java.time.DayOfWeek
import java.time.LocalDate
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import pl.express.traficar.R
import androidx.core.content.ContextCompat
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer

class CalendarDayBinder : MonthDayBinder<ViewContainer> {

    var listener: DateOrRatingListener? = null
    /**
     * Set once when the binder is constructed; bind compares each date with this value rather than
     * reading the clock again.
     */
    val today: LocalDate = LocalDate.now()
    /**
     * Read on every bind, so a replaced map only appears on days that are bound again.
     */
    var reservationsByDate: Map<LocalDate, List<MiviRix>> = emptyMap()

    override fun create(view: View): ViewContainer {
        return DayViewHolder(view)
    }

    /**
     * Throws ClassCastException unless the container is a DayViewHolder and the day is an CalendarDay.
     */
    override fun bind(container: ViewContainer, day: CalendarDay) {
        container as DayViewHolder
        day as CalendarDay
        val date = day.date
        val isToday = date == today

        with(container) {
            // Both branches set background, typeface and size, since a container reused for
            // another day would otherwise keep today's styling.
            if (isToday) {
                dayContainer.setBackgroundResource(R.drawable.csb_bg_calendar_day)
                dayText.typeface = Typeface.DEFAULT_BOLD
                dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            } else {
                dayContainer.background = null
                dayText.typeface = Typeface.DEFAULT
                dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }

            // Runs after the today branch, so a weekend day that is today loses the today drawable
            // but keeps its bold 16sp text.
            if (date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY) {
                dayContainer.setBackgroundResource(R.color.csb_bg_calendar)
            }

            // Days of the previous and next month are dimmed
            if (day.position == DayPosition.InDate || day.position == DayPosition.OutDate) {
                dayText.setTextColor(ContextCompat.getColor(dayContainer.context, R.color.csb_black_op_15))
            } else {
                dayText.setTextColor(ContextCompat.getColor(dayContainer.context, R.color.csb_black))
            }

            val reservations = reservationsByDate[date]
            // An empty list still takes this branch and leaves all three icons hidden, the same as
            // a missing date.
            if (reservations != null) {
                hide(rideIcon)
                hide(ownRideIcon)
                hide(passengerRideIcon)
                // For one reservation, owner wins over passenger. Icons are only added, except
                // that a passenger hides rideIcon, so order matters: [other, passenger] shows only
                // the passenger icon, while [passenger, other] shows both.
                reservations.forEach {
                    if (it.isOwner) {
                        show(ownRideIcon)
                    } else if (it.isPassenger) {
                        hide(rideIcon)
                        show(passengerRideIcon)
                    } else {
                        show(rideIcon)
                    }
                }
            } else {
                hide(rideIcon)
                hide(ownRideIcon)
                hide(passengerRideIcon)
            }

            dayContainer.setOnClickListener(DayClickListener(this@CalendarDayBinder, day))
            // Pads to two digits, so the 5th shows as 05.
            val formattedDate = String.format("%02d", date.dayOfMonth)
            dayText.text = formattedDate
        }
    }

    class DayViewHolder(view: View) : ViewContainer(view) {
        val dayText: TextView = view.findViewById(R.id.calendarDayText)
        val dayContainer: ConstraintLayout = view.findViewById(R.id.xDayCl)
        val ownRideIcon: ImageView = view.findViewById(R.id.xOwnRideIv)
        val rideIcon: ImageView = view.findViewById(R.id.xRideIv)
        val passengerRideIcon: ImageView = view.findViewById(R.id.xPassengerRideIv)
    }
}

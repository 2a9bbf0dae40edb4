/*
 * Paints each day cell of a month calendar used to pick a date range. create builds a
 * DayViewHolder per cell view, which resolves its three children and loads the backgrounds once.
 * bind then runs whenever the cell shows a day: it reads the shared selection and today to pick a
 * text color and backgrounds, and routes the cell's click to ClickDispatcher with the day and this
 * binder.
 */
package app.zendavex

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import app.carsharing.support.show
import app.format.DateSelection
import app.mapper.BusinessTripMapper
import app.ui.binding.FrameDividerBinding
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import views.ViewLookup
import java.time.LocalDate
import pl.express.traficar.R
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth

/**
 * A binder for each day in the calendar.
 * Responsible for displaying the day texts and updating them with data. It is also responsible for the appearance
 * of all days in calendar, including the text colors.
 *
 * Not to be confused with [ViewContainer] - this is responsible for individual views, the binder is responsible for all days.
 */
class CalendarDayBinder : MonthDayBinder<CalendarDayBinder.DayViewHolder> {

    /**
     * The chosen range. A null end means only a start is picked, and the default of two nulls
     * highlights nothing. bind only reads it, so cells change only when they are bound again.
     */
    var selection: DateSelection = DateSelection(null, null)
    var listener: BusinessTripMapper? = null

    /**
     * Read once at construction; every past-date and today check in bind compares against this
     * value.
     */
    val today: LocalDate = LocalDate.now()

    override fun bind(container: DayViewHolder, data: CalendarDay) {
        val dayView = container.binding
        val dayRootView = dayView.root

        val dayTextView = dayView.calendarDayText
        val continuousView = dayView.continuousBackgroundView
        val roundView = dayView.roundBackgroundView

        // Cell views are reused for other days, so the text and both backgrounds are cleared
        // first, or a previous day's highlight would remain.
        dayTextView.text = null
        roundView.visibility = View.INVISIBLE
        continuousView.visibility = View.INVISIBLE

        val context = dayRootView.context
        val startDate = selection.startDate
        val endDate = selection.endDate

        if (data.position == DayPosition.MonthDate) {
            dayTextView.text = data.date.dayOfMonth.toString()

            val colorInt: Int
            val date = data.date

            // The first matching branch wins, so a past date stays muted even when it is the start
            // or end. The start, with or without an end, and the end take neutral_01; dates inside
            // the range, today and all others take neutral_09.
            if (date.isBefore(today)) {
                colorInt = R.color.neutral_04
            } else if (startDate == date && endDate == null || date == startDate) {
                colorInt = R.color.neutral_01
            } else if (startDate != null && endDate != null &&
                date > startDate && date < endDate
            ) {
                colorInt = R.color.neutral_09
            } else if (date == endDate) {
                colorInt = R.color.neutral_01
            } else if (date == today) {
                colorInt = R.color.neutral_09
            } else {
                colorInt = R.color.neutral_09
            }

            dayTextView.setTextColor(ContextCompat.getColor(context, colorInt))

            // Backgrounds follow the same order minus the past-date check, so past days in the
            // range are still drawn. Example: a range from the 10th to the 12th gives the 10th the
            // start fill plus round, the 11th the middle fill and the 12th the end fill plus
            // round; a lone start gets only the round background.
            if (startDate == date && endDate == null) {
                container.roundSelectedBackground?.let {
                    roundView.show()
                    roundView.background = it
                }
            } else if (startDate == date) {
                // A range whose start equals its end gets only the round background. That date
                // never reaches the end branch, because this branch matches first.
                if (selection.startDate != selection.endDate) {
                    container.continuousStartBackground?.let {
                        continuousView.show()
                        continuousView.background = it
                    }
                }
                container.roundSelectedBackground?.let {
                    roundView.show()
                    roundView.background = it
                }
            } else if (startDate != null && endDate != null &&
                date > startDate && date < endDate) {

                container.continuousMiddleBackground?.let {
                    continuousView.show()
                    continuousView.background = it
                }
            } else if (date == endDate) {
                container.continuousEndBackground?.let {
                    continuousView.show()
                    continuousView.background = it
                }
                container.roundSelectedBackground?.let {
                    roundView.show()
                    roundView.background = it
                }
            } else if (date == today) {
                container.todayBackground?.let {
                    roundView.show()
                    roundView.background = it
                }
            }

        } else if (data.position == DayPosition.InDate || data.position == DayPosition.OutDate) {
            // Days of the neighbouring months continue the range background when the selection spans several months.
            if (startDate != null && endDate != null) {
                // In-dates are previous-month days at the top of the grid. When they belong to the
                // start's month, the range continues into the displayed month, so they are filled.
                if (data.position == DayPosition.InDate) {
                    if (startDate.yearMonth != endDate.yearMonth) {
                        if (data.date.yearMonth == startDate.yearMonth) {
                            container.continuousMiddleBackground?.let {
                                continuousView.show()
                                continuousView.background = it
                            }
                        } else {
                            // Otherwise they are filled only when the displayed month's 1st is
                            // inside the range and is not its start. Example: for a range from the
                            // 20th of one month to the 5th of the month after next, the last
                            // month's grid shows in-dates from the middle month; its 1st is inside
                            // the range, so they are filled.
                            val startDateToDisplay = data.date.yearMonth.nextMonth.atDay(1)
                            if (startDateToDisplay >= startDate && startDateToDisplay <= endDate && startDate != startDateToDisplay) {
                                container.continuousMiddleBackground?.let {
                                    continuousView.show()
                                    continuousView.background = it
                                }
                            }
                        }
                    }
                } else if (data.position == DayPosition.OutDate) {
                    // Out-dates mirror this: next-month days in the end's month are filled, and
                    // others only when the displayed month's last day lies inside the range and is
                    // not its end.
                    if (startDate.yearMonth != endDate.yearMonth) {
                        if (data.date.yearMonth == endDate.yearMonth) {
                            container.continuousMiddleBackground?.let {
                                continuousView.show()
                                continuousView.background = it
                            }
                        } else {
                            val finishDateToDisplay = data.date.yearMonth.previousMonth.atEndOfMonth()
                            if (finishDateToDisplay >= startDate && finishDateToDisplay <= endDate && endDate != finishDateToDisplay) {
                                container.continuousMiddleBackground?.let {
                                    continuousView.show()
                                    continuousView.background = it
                                }
                            }
                        }
                    }
                }
            }
        }

        // Replaced on every bind so the click carries the day the cell currently shows, in-dates
        // and out-dates included.
        dayRootView.setOnClickListener {
            ClickDispatcher(0, data, this@CalendarDayBinder).onClick(it)
        }
    }

    override fun create(view: View): DayViewHolder {
        return DayViewHolder(view)
    }

    class DayViewHolder(view: View) : ViewContainer(view) {
        /**
         * Children are looked up in order and missingId tracks each step, so the exception names
         * the first ID not found. The root must be a FrameLayout.
         */
        val binding: FrameDividerBinding = run {
            var missingId = R.id.calendarDayText
            val calendarDayText = ViewLookup.findChildView(R.id.calendarDayText, view) as TextView?
            if (calendarDayText != null) {
                missingId = R.id.continuousBackgroundView
                val continuousBackgroundView = ViewLookup.findChildView<View>(R.id.continuousBackgroundView, view)
                if (continuousBackgroundView != null) {
                    missingId = R.id.roundBackgroundView
                    val roundBackgroundView = ViewLookup.findChildView<View>(R.id.roundBackgroundView, view)
                    if (roundBackgroundView != null) {
                        return@run FrameDividerBinding(view as FrameLayout, calendarDayText, continuousBackgroundView, roundBackgroundView)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        /**
         * Loaded once per holder and reused on each bind. bind applies every drawable through a
         * null check, so one that fails to load is never shown. Level 5000, the midpoint of the 0
         * to 10000 range, is set only on the start and end pieces.
         */
        val continuousStartBackground = AppCompatResources.getDrawable(view.context, R.drawable.bg_calendar_continous_selection_start)?.apply { level = 5000 }
        val continuousEndBackground = AppCompatResources.getDrawable(view.context, R.drawable.bg_calendar_continous_selection_end)?.apply { level = 5000 }
        val continuousMiddleBackground = AppCompatResources.getDrawable(view.context, R.drawable.bg_calendar_continous_selection_middle)
        val roundSelectedBackground = AppCompatResources.getDrawable(view.context, R.drawable.bg_calendar_single_selected)
        val todayBackground = AppCompatResources.getDrawable(view.context, R.drawable.bg_calendar_today_highlight)
    }
}

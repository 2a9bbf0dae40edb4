/*
 * Runs when the time picker closes. It resets the calendar's day selection so that it keeps only
 * the ends whose time is already stored, then copies that selection back into the fragment's
 * selectedDates.
 */
package booking

import android.content.DialogInterface
import app.format.DateSelection
import java.time.LocalDateTime

class PeriodDismissListener (
    private val fragment: BusinessPeriodFragment,
): DialogInterface.OnDismissListener {
    private val emptyDateTime: LocalDateTime = LocalDateTime.MIN

    // Resets the calendar selection to the dates whose time has been picked
    override fun onDismiss(dialog: DialogInterface?) {
        val dayBinder = fragment.dayBinder
        // When both date-times are set, none of the branches matches, and the binder keeps its
        // current selection.
        if (fragment.startDateTime != emptyDateTime && fragment.endDateTime == emptyDateTime) {
            dayBinder.selection = DateSelection(
                startDate = fragment.startDateTime.toLocalDate(),
                endDate = null
            )
        } else if (fragment.startDateTime == emptyDateTime && fragment.endDateTime != emptyDateTime) {
            dayBinder.selection = DateSelection(
                startDate = null,
                endDate = fragment.endDateTime.toLocalDate()
            )
        } else if (fragment.startDateTime == emptyDateTime && fragment.endDateTime == emptyDateTime) {
            dayBinder.selection = DateSelection(
                startDate = null,
                endDate = null
            )
        }
        fragment.getCalendarView().notifyCalendarChanged()
        fragment.selectedDates = dayBinder.selection
    }
}

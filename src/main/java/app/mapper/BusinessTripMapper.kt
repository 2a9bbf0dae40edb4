package app.mapper

import booking.BusinessPeriodFragment
import booking.EndDateSelectionUpdater
import booking.TimeSelectionCallback
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Day listener of the period picker's calendar: runs after the day binder has updated its
 * selection for the clicked date, and asks for the time of the end just picked.
 */
class BusinessTripMapper(private val fragment: BusinessPeriodFragment) : (LocalDate) -> Unit {

    override fun invoke(date: LocalDate) {
        val selection = fragment.dayBinder.selection
        fragment.selectedDates = selection
        fragment.getCalendarView().notifyCalendarChanged()
        if (selection.startDate == null) return
        if (selection.endDate == null) {
            // A new start: both times are picked again.
            fragment.startDateTime = LocalDateTime.MIN
            fragment.endDateTime = LocalDateTime.MIN
            fragment.hideConfirmButton()
            fragment.showTimePicker(EndDateSelectionUpdater(fragment.binding.startDateText, fragment))
        } else {
            fragment.endDateTime = LocalDateTime.MIN
            fragment.hideConfirmButton()
            fragment.showTimePicker(TimeSelectionCallback(fragment.binding.endDateText, fragment))
        }
    }
}

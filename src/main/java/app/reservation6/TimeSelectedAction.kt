/*
 * Applies a picked time to the fragment's shared state, shows it on the time button and hands the
 * start date and time to the presenter.
 */
package app.reservation6

import app.ui.binding.ButtonPanelBinding2
import java.time.LocalDateTime
import java.time.LocalTime

class TimeSelectedAction(
    private val fragment: PlanReservationFragment,
    private val binding: ButtonPanelBinding2
) : (Int, Int) -> Unit {

    override fun invoke(hour: Int, minute: Int) {
        // The date part of selectedDateTime is kept; only hour and minute change.
        fragment.selectedDateTime = LocalDateTime.of(
            fragment.selectedDateTime.year,
            fragment.selectedDateTime.month,
            fragment.selectedDateTime.dayOfMonth,
            hour,
            minute
        )

        fragment.selectedTime = LocalTime.of(hour, minute)

        // Only the minute is zero-padded: 9 and 5 give "9:05", while 14 and 30 give "14:30".
        binding.rightButton.text = if (minute < 10) {
            "$hour:0$minute"
        } else {
            "$hour:$minute"
        }

        (fragment.presenter as ScheduleReservationPresenter).setStartDateTime(
            startDate = fragment.selectedDate,
            startTime = fragment.selectedTime
        )
    }
}

/*
 * Applies a picked calendar day to the fragment's shared state, shows it on the date button and
 * hands the start date and time to the presenter.
 */
package app.reservation6

import app.ui.binding.ButtonPanelBinding2
import java.time.LocalDateTime

class DateSelectedAction(
    private val fragment: PlanReservationFragment,
    private val binding: ButtonPanelBinding2
) : (Int, Int, Int) -> Unit {

    /**
     * month is 1-based here, because DateSetListener adds one before calling; the hour and minute
     * already in selectedDateTime are kept.
     */
    override fun invoke(day: Int, month: Int, year: Int) {
        fragment.selectedDateTime = LocalDateTime.of(
            year,
            month,
            day,
            fragment.selectedDateTime.hour,
            fragment.selectedDateTime.minute
        )

        fragment.selectedDate = LocalDateTime.of(year, month, day, 0, 0)

        // Only day and month are printed, zero-padded: day 5 and month 3 give "05.03".
        val finalDateText = String.format("%02d.%02d", day, month, year)
        binding.centerButton.text = finalDateText

        (fragment.presenter as ScheduleReservationPresenter).setStartDateTime(
            startDate = fragment.selectedDate,
            startTime = fragment.selectedTime
        )
    }
}

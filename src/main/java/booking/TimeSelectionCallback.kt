/*
 * Handles the end-time picker result for a business trip by checking the picked hour and minute
 * against the start time. If the time is accepted, it writes the end time into the fragment and
 * its label. If not, it rejects the time with a toast. On acceptance it also shows the confirm
 * button only when both the start and end times are set.
 */
package booking

import android.widget.TextView
import app.carsharing.support.showShortToast
import java.time.LocalDateTime
import pl.express.traficar.R

class TimeSelectionCallback(val timeView: TextView, val businessTrip: BusinessPeriodFragment) : (Int, Int) -> Unit {

    override fun invoke(hour: Int, minute: Int) {
        val isOneDayBusinessTrip = businessTrip.selectedDates.startDate == businessTrip.selectedDates.endDate
        val isSingleDaySelection = businessTrip.selectedDates.startDate == businessTrip.selectedDates.endDate
        val isEndDateLaterThanStartDate = businessTrip.startDateTime.hour < hour
        // On the same day, an end time equal to the start is accepted. For example, with a start
        // of 10:30, picking 10:30 passes but 10:15 falls to the toast branch.
        val isEndDateWithTheSameHourButLaterMinutesThanStartDate = businessTrip.startDateTime.hour == hour && businessTrip.startDateTime.minute <= minute
        when {
            !isOneDayBusinessTrip || !isSingleDaySelection || isEndDateLaterThanStartDate ||
                isEndDateWithTheSameHourButLaterMinutesThanStartDate -> {
                timeView.apply {
                text = businessTrip.dateFormatter.format(businessTrip.selectedDates.endDate)
                setTextColor(resources.getColor(R.color.neutral_09, null))
                businessTrip.binding.endDateIcon.drawable.setTint(resources.getColor(R.color.neutral_04, null))

                // If no end date is selected, the end time is not stored and no time is appended
                // to the label.
                businessTrip.selectedDates.endDate?.let {
                    businessTrip.endDateTime = LocalDateTime.of(it.year, it.month, it.dayOfMonth, hour, minute)
                    // Only minutes are zero-padded, so 9 h 5 min is shown as ", 9:05".
                    if (minute < 10) {
                        append(", $hour:0$minute")
                    } else {
                        append(", $hour:$minute")
                    }
                    // The confirm button is available only once both start and end times are set
                    val presenter = businessTrip.mPresenter
                    if (businessTrip.startDateTime != LocalDateTime.MIN && businessTrip.endDateTime != LocalDateTime.MIN) {
                        presenter.view?.showConfirmButton()
                    } else {
                        presenter.view?.hideConfirmButton()
                    }
                }
            }
            }
            else -> {
                businessTrip.showShortToast(R.string.calendar_wrong_time_selected)
                businessTrip.hideConfirmButton()
            }
        }

    }
}

/*
 * Time-picker callback that fixes the start time. It rebuilds startDateTime from the selected
 * start day and the picked hour and minute, writes the start label, and moves the highlight from
 * the start field to the end field. It reads and writes the fragment's public binding and
 * selection fields directly, so it has to run while the fragment's view exists.
 */
package booking

import android.widget.TextView
import java.time.LocalDateTime
import pl.express.traficar.R

class EndDateSelectionUpdater(
    private val dateView: TextView,
    private val fragment: BusinessPeriodFragment,
) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        val startDateText = fragment.dateFormatter.format(fragment.selectedDates.startDate)
        dateView.text = startDateText
        dateView.setTextColor(dateView.resources.getColor(R.color.neutral_09, null))
        fragment.binding.endDateText.setTextColor(
            dateView.resources.getColor(R.color.primary_rebrand, null)
        )

        fragment.binding.endDateText.text = fragment.getString(R.string.trip_period_end)
        fragment.binding.calendarStartIc.drawable.setTint(
            dateView.resources.getColor(
                R.color.neutral_04,
                null
            )
        )
        fragment.binding.calendarEndIc.drawable.setTint(
            dateView.resources.getColor(
                R.color.primary_rebrand,
                null
            )
        )

        // Picking 9 and 5 with 12 March selected gives startDateTime 12 March 09:05 and the label
        // "12.03, 9:05".
        if (fragment.selectedDates.startDate != null) {
            fragment.startDateTime = LocalDateTime.of(
                fragment.selectedDates.startDate!!.year,
                fragment.selectedDates.startDate!!.month,
                fragment.selectedDates.startDate!!.dayOfMonth,
                hour,
                minute
            )
            if (minute < 10) {
                dateView.append(", $hour:0$minute")
            } else {
                dateView.append(", $hour:$minute")
            }
        }
    }
}

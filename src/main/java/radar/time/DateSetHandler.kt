/*
 * Applies a day picked in the date dialog to the radar's start or end, keeping that bound's time
 * of day. It then redraws the range through the presenter and stores the new bound in the radar
 * logic.
 */
package radar.time

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDateTime

class DateSetHandler(private val isStart: Boolean, private val fragment: RadarTimeFragment) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val presenter = fragment.getPresenter() as RadarTimePresenter
        val radarLogic = presenter.radarLogic

        if (isStart) {
            val currentDate = radarLogic.getRadar()?.startDate ?: LocalDateTime.now()
            // DatePicker months are zero-based, hence the +1: picking April arrives as 3 and
            // becomes 4. withMonth first clamps an out-of-range day, so 31 Jan becomes 30 Apr, and
            // withDayOfMonth then sets the picked day.
            val newDate =
                currentDate.withYear(year).withMonth(monthOfYear + 1).withDayOfMonth(dayOfMonth)

            val endsAtDate = radarLogic.getRadar()?.endDate ?: LocalDateTime.now()

            // The view is refreshed from the computed values rather than reread from the logic, so
            // it shows the new date before setStartDate runs.
            presenter.updateDates(newDate, endsAtDate)
            radarLogic.setStartDate(newDate)
        } else {
            val currentEndDate = radarLogic.getRadar()?.endDate ?: LocalDateTime.now()
            val newEndDate = currentEndDate.withYear(year).withMonth(monthOfYear + 1)
                .withDayOfMonth(dayOfMonth)

            val currentFromDate = radarLogic.getRadar()?.startDate ?: LocalDateTime.now()

            presenter.updateDates(currentFromDate, newEndDate)
            radarLogic.setEndDate(newEndDate)
        }
    }
}

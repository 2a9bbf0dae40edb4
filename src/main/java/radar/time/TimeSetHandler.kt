/*
 * Applies a time picked in the clock dialog to the radar's start or end, keeping that bound's
 * date. It then redraws the range and stores the new bound in the radar logic.
 */
package radar.time

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.time.LocalDateTime

class TimeSetHandler(private val isStart: Boolean, private val fragment: RadarTimeFragment) :
    TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val presenter = fragment.getPresenter() as RadarTimePresenter
        val radarLogic = presenter.radarLogic

        if (isStart) {
            val currentDate = radarLogic.getRadar()?.startDate ?: LocalDateTime.now()
            // Only hour and minute change; seconds and nanoseconds of the stored bound are kept,
            // so 14:30:45 set to 08:15 becomes 08:15:45.
            val newDate = currentDate.withHour(hourOfDay).withMinute(minute)

            val endsAtDate = radarLogic.getRadar()?.endDate ?: LocalDateTime.now()

            presenter.updateDates(newDate, endsAtDate)
            radarLogic.setStartDate(newDate)
        } else {
            val currentEndDate = radarLogic.getRadar()?.endDate ?: LocalDateTime.now()
            val newEndDate = currentEndDate.withHour(hourOfDay).withMinute(minute)

            val startsAtDate = radarLogic.getRadar()?.startDate ?: LocalDateTime.now()

            // The other bound is reread unchanged, falling back to now when there is no radar; the
            // view updates before setEndDate runs.
            presenter.updateDates(startsAtDate, newEndDate)
            radarLogic.setEndDate(newEndDate)
        }
    }

}

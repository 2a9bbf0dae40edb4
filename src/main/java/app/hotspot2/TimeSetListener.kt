package app.hotspot2

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.format.TimeFormatUtils
import java.time.LocalDate
import java.time.LocalDateTime

class TimeSetListener(
    private val owner: HotSpotDialog
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(picker: TimePicker?, hour: Int, minute: Int) {
        owner.mPresenter.apply {
            // The date is today and the hour and minute are the picked ones. Seconds and nanos come
            // from the previous defaultTime.
            defaultTime = defaultTime.with(LocalDate.now()).withHour(hour).withMinute(minute)
            // A time already past rolls to tomorrow. For example, 08:00 picked at 09:30 means
            // 08:00 the next day.
            if (defaultTime.isBefore(LocalDateTime.now())) {
                defaultTime = defaultTime.plusDays(1)
            }

            plannedTime = defaultTime


            // The label is built from the picker values, so it shows no day roll-over.
            destinationText = TimeFormatUtils.padTwoDigits(hour) + ":" + TimeFormatUtils.padTwoDigits(minute)

            view?.showTime(destinationText)
        }
    }
}

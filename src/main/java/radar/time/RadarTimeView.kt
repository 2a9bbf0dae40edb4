/*
 * Screen contract for the radar time window: a dialog for each bound, edit styling, closing, and
 * four preformatted range texts.
 */
package radar.time

import app.maintenance.ScreenView2
import java.time.LocalDateTime

interface RadarTimeView : ScreenView2 {
    fun showTimePicker(isStart: Boolean, date: LocalDateTime)
    fun close()
    fun showEditMode()
    fun showDatePicker(isStart: Boolean, date: LocalDateTime)
    fun showDates(
        currentDate: String,
        currentEndDate: String,
        currentStartTime: String,
        currentEndTime: String
    )

}

package app.hotspot2

import app.maintenance.LoadingDialogHost
import java.time.LocalDateTime

interface ScheduleView: LoadingDialogHost {

    fun setDateTime(dateTime: LocalDateTime)
    fun setMinDuration(duration: Int)

    fun setStartTimeRange(min: Int, max: Int)

    fun showTime(time: String?)

    /**
     * The date arrives already formatted for display.
     */
    fun showNoAvailableHubStringForDate(pickedDate: String)

    fun showTitle()
    fun hide()

    fun showAddress(address: String?)

    fun setEndTimeRange(min: Int, max: Int)
}

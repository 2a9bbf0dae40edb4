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

    /** Ride-now mode: the time field is disabled and shows the estimate. */
    fun setTimeRange(activeColor: Int, inactiveColor: Int)

    /** Planned mode: the time field is enabled for picking. */
    fun setRange(activeColor: Int, inactiveColor: Int)

    /** The chosen destination's address. */
    fun showMessage(message: String?)

    /** The confirm button's text. */
    fun showTitle(text: String)

    /** Opens the address search. */
    fun showLoading()
}

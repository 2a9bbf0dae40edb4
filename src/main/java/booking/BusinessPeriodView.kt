package booking

import app.maintenance.ScreenView2
import java.time.LocalDateTime

interface BusinessPeriodView : ScreenView2 {
    /**
     * Methods about information about trips in internal vehicles
     */
    fun showInternalTripsWarning()

    fun hideConfirmButton()
    /**
     * Both values carry a time; the fragment shows each as day.month plus hour:minute.
     */
    fun showSelectedPeriod(startDate: LocalDateTime, endDate: LocalDateTime)
    fun showConfirmButton()
}

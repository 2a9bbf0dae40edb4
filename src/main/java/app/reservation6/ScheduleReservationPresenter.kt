/*
 * Enables the next button only when a location is known and the chosen start lies in the future.
 */
package app.reservation6

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.reservation4.ScheduleReservationService2
import app.resources.ResourceProvider
import java.time.LocalDateTime
import java.time.LocalTime
import javax.inject.Inject

class ScheduleReservationPresenter @Inject constructor(
    val scheduleReservationLogic: ScheduleReservationService2,
    val resourceProvider: ResourceProvider,
    val analyticsManager: EventSink
) : ScreenPresenter<PlanReservationView, Any>(), PlanReservationPresenter {

    var hasLocations = false
    var isStartInFuture = false

    /**
     * Both flags are plain fields, so the non-short-circuit and gives the same result as &&.
     * Setting hasLocations alone does not refresh the button, so call this afterwards.
     */
    fun proceedIfReady() {
        if (hasLocations and isStartInFuture) {
            view?.enableNextButton()
        } else {
            view?.disableNextButton()
        }
    }

    /**
     * Seconds are dropped. For example, 10:30 chosen at 10:30:20 is not after now, so the button
     * is disabled.
     */
    fun setStartDateTime(startDate: LocalDateTime, startTime: LocalTime) {
        val selectedTime = LocalDateTime.of(
            startDate.year, startDate.month, startDate.dayOfMonth,
            startTime.hour, startTime.minute
        )

        isStartInFuture = selectedTime.isAfter(LocalDateTime.now())
        proceedIfReady()
    }
}

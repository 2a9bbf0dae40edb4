/*
 * Turns a chosen start and end date-time into a localized duration label and keeps the confirm
 * button's state in step with two flags. buildDurationText measures the gap in seconds, renders it
 * as days with hours and minutes, hours with minutes, or minutes alone, and records whether the
 * gap reached at least one minute. reasonEmpty is written from outside, by the reason text
 * watcher, while durationValid changes only here; updateValidity combines both, so it must run
 * after either one changes. Every view call goes through the nullable view and does nothing while
 * no view is attached.
 */
package businesstrip

import app.businesstrip2.BusinessTripLogic
import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import pl.express.traficar.R

class BusinessTripPresenter @Inject constructor(
    val businessTripLogic: BusinessTripLogic,
    private val resourceProvider: ResourceProvider
) :
    ScreenPresenter<PlanRideViewActions, Any>(),
    BusinessTripContract, PlanRidePresenter {
    /**
     * Starts true so confirm is not ready until a non-empty reason has been reported.
     */
    var reasonEmpty = true
    /**
     * Set only by buildDurationText: true when the span is at least one minute.
     */
    private var durationValid = false

    override fun buildDurationText(startDate: LocalDate, endDate: LocalDate, startTime: LocalTime, endTime: LocalTime): String {
        val startDateTime = LocalDateTime.of(startDate, startTime)
        val endDateTime = LocalDateTime.of(endDate, endTime)
        val duration = StringBuilder().apply { append(resourceProvider.getString(R.string.time_left)) }
        // Negative when the end precedes the start, which makes every branch below fall through to
        // null.
        val seconds = ChronoUnit.SECONDS.between(startDateTime, endDateTime)
        // Example: 90061 seconds is 1 day, then 90061/3600 = 25, 25 % 24 = 1 hour, and 1501 % 60 =
        // 1 minute.
        val timeText =
            if (seconds.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.DAYS) > 0) { // dní
                duration
                    .append(
                        resourceProvider.getDaysQuantityString(
                            seconds.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.DAYS).toInt()
                        )
                    )
                    .append(
                        resourceProvider.getFormattedString(R.string.car_rental_duration_hour, TimeUnit.SECONDS.toHours(seconds) % 24)
                    )
                    .append(
                        resourceProvider.getFormattedString(R.string.car_rental_duration_min, TimeUnit.SECONDS.toMinutes(seconds) % 60)
                    )
                    .toString()
            } else if (seconds.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.HOURS) > 0) { // hodiny
                // Hours are below 24 here, so no modulo is applied; 3700 seconds gives 1 hour and
                // 61 % 60 = 1 minute.
                duration
                    .append(
                        resourceProvider.getFormattedString(R.string.car_rental_duration_hour, seconds.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.HOURS))
                    )
                    .append(
                        resourceProvider.getFormattedString(R.string.car_rental_duration_min, TimeUnit.SECONDS.toMinutes(seconds) % 60)
                    )
                    .toString()
            } else if (seconds.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.MINUTES) > 0) { // minuty
                // Covers 60 to 3599 seconds; leftover seconds are dropped, so 119 seconds shows 1
                // minute.
                duration
                    .append(
                        resourceProvider.getFormattedString(R.string.car_rental_duration_min, TimeUnit.SECONDS.toMinutes(seconds) % 60)
                    )
                    .toString()
            } else {
                // Anything under one minute, including zero and negative gaps, is treated as
                // invalid.
                null
            }
        // The flag is updated before updateValidity so the confirm state reflects this result, not
        // the previous one.
        if (timeText.isNullOrEmpty()) {
            durationValid = false
            updateValidity()
            view?.hideRideLength()
            view?.showWarning(R.string.business_trip_error_end_is_before_start)
            return resourceProvider.getString(R.string.empty_field)
        } else {
            durationValid = true
            updateValidity()
            view?.showRideLength()
            return timeText!!
        }
    }

    /**
     * Confirm is ready only with a valid duration and a non-empty reason; otherwise the view is
     * set to loading.
     */
    fun updateValidity() {
        if (!durationValid || reasonEmpty) {
            view?.setConfirmLoading()
        } else {
            view?.setConfirmReady()
        }
    }
}

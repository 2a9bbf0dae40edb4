/*
 * Turns radar time bounds into display strings and maps failures to on-screen reactions. It
 * reaches the screen through the view and router bound by the fragment. The radar logic and
 * analytics sink are exposed for the fragment and the set handlers.
 */
package radar.time

import app.analytics.EventSink
import app.errormap.Failure
import app.errormap.ReservationFailureCategory
import app.errormap.RadarFailure
import app.format.DateFormatter
import app.maintenance.ScreenPresenter
import app.radar2.RadarView
import app.toast.MessageType
import java.time.LocalDateTime
import javax.inject.Inject
import pl.express.traficar.R

class RadarTimePresenter @Inject constructor(
    val radarLogic: RadarView,
    val analyticsManager: EventSink
) : ScreenPresenter<RadarTimeView, RadarNavigator>(), RadarTimePresenterContract {

    companion object {
        const val DATE_FORMAT = "dd.MM.yyyy"
        const val TIME_FORMAT = "HH:mm"
    }

    /**
     * Set by the fragment from its arguments; not read within this class.
     */
    var isEditMode = false

    // Shows the date range error or sends the user to device verification.
    fun handleResult(result: Failure) {
        // Only a date-exceeded error or an unverified device gets a reaction; all other failures
        // are ignored.
        when (result) {
            is RadarFailure.DateExceeded -> view?.showInfoMessage(
                R.string.radar_date_exceed_error_title,
                R.string.radar_date_exceed_error_description,
                MessageType.ERROR
            )
            ReservationFailureCategory.UserDeviceNotVerified -> router?.openSettings()
            else -> Unit
        }
    }

    /**
     * Each bound is split into a date string and a time string. For example, 9:05 on day 5 of
     * month 3 gives 05.03 followed by the year, and 09:05. With no view bound, nothing is shown.
     */
    fun updateDates(date: LocalDateTime, toDate: LocalDateTime) {

        val currentDate = DateFormatter.formatWithPattern(date, DATE_FORMAT)
        val currentToDate = DateFormatter.formatWithPattern(toDate, DATE_FORMAT)

        val currentFromTime = DateFormatter.formatWithPattern(date, TIME_FORMAT)
        val currentToTime = DateFormatter.formatWithPattern(toDate, TIME_FORMAT)

        view?.showDates(currentDate, currentToDate, currentFromTime, currentToTime)
    }

}

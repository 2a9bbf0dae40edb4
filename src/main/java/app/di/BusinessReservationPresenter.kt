/*
 * Drives a screen for creating, viewing, editing, joining, leaving and cancelling a shared
 * business ride, holding the form state in nullable fields and pushing text, colors and map data
 * to a BusinessReservationView. attachView takes the selected day and any existing reservation
 * from ReservationRepository, then subscribes to reservation and destination updates, each of
 * which re-renders or re-checks the form. Picker callbacks fill endDate, fromTime and toTime, and
 * validateTimeRange enables or disables submitting once all form fields are set. Every network
 * call except loadRoute shows loading on subscribe, runs a finishing action after it ends, sends
 * failures to handleError and adds its Disposable to the presenter's subscriptions.
 */
package app.di

import android.content.res.ColorStateList
import app.reservation3.ReservationRepository
import app.reservation3.ResourceProvider
import app.reservation4.CallbackRunnable
import app.reservation4.DismissRunnable
import mivirix.remote.BusinessReservationRepository
import com.google.gson.Gson
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.kotlin.addTo
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Month
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import okhttp3.ResponseBody
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.renveNo.module.data.SearchResult
import pl.calnenex.carsharing.renveNo.module.data.api.response.NetworkErrorResponse
import pl.calnenex.carsharing.renveNo.module.data.api.response.SimpleLocation
import presentation.BasePresenter
import presentation.MvpFragmentView
import searchdestination.ErrorLogger
import retrofit2.HttpException
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate
import timber.log.Timber

class BusinessReservationPresenter @Inject constructor(
    val businessReservationsLogic: BusinessReservationRepository,
    val config: ReservationRepository,
    val resourceProvider: ResourceProvider
) : BasePresenter<BusinessReservationView, MvpFragmentView>(), ReservationDetailsPresenter {

    /**
     * Day taken from the repository in attachView; onTimeSet builds fromTime and toTime on this
     * day, so both stay null while it is null.
     */
    var currentDate: LocalDate? = null
    /**
     * Day the ride ends; create and update join it with toTime's clock time to form the end
     * instant.
     */
    var endDate: LocalDate? = null
    var fromTime: LocalDateTime? = null
    var toTime: LocalDateTime? = null
    /**
     * Picked destination; null blocks validation, creation and updating until a search result
     * arrives or loadReservation fills it.
     */
    var searchResult: SearchResult? = null
    /**
     * Existing reservation for the day; null means the screen shows the new-reservation form.
     */
    var reservation: MiviRix? = null
    var startLocation: SimpleLocation? = null

    // Maps the backend error code of a failed request to a user-facing message
    fun handleError(error: Throwable) {
        // Any Throwable ends with a message on the view; only an HttpException whose error body
        // parses to a known code gets a specific text, and everything else gets the unknown-error
        // string.
        Timber.e(error)
        var message = resourceProvider.getString(pl.express.traficar.R.string.csb_unknown_error)
        if (error is HttpException) {
            val httpException = error
            var errorCode: String? = null
            val response: NetworkErrorResponse?
            response = try {
                val errorResponse = httpException.response()
                val errorBody: ResponseBody? = if (errorResponse != null) errorResponse.errorBody() else null
                Gson().getAdapter(NetworkErrorResponse::class.java).fromJson(errorBody?.string())
            } catch (parseError: Exception) {
                Timber.e(parseError)
                null
            }
            if (response != null) {
                errorCode = response.errorCode
            }
            if (errorCode != null) {
                // Several codes share a message: CAR_NOT_FOUND and CAR_NOT_AVAILABLE both show the
                // no-car text, and RESERVATION_ALREADY_SCHEDULED and USER_ALREADY_HAS_RESERVATION
                // both show the already-scheduled text.
                message = when (errorCode) {
                    "CREDIT_CARD_EXPIRED" -> resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_card_expired)
                    "RESERVATION_ALREADY_SCHEDULED" -> resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_error_already_scheduled)
                    "VALIDATION_ERROR" -> resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_wrong_time)
                    "CAR_NOT_FOUND" -> resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_no_car)
                    "NO_DRIVING_LICENSE_PROVIDED" -> resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_no_driving_license)
                    "FORBIDDEN" -> resourceProvider.getString(pl.express.traficar.R.string.csb_permission_denied)
                    "CAR_NOT_AVAILABLE" -> resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_no_car)
                    "SCHEDULED_RESERVATION_ALREADY_USED" -> resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_already_used)
                    "NO_CREDIT_CARD_PROVIDED" -> resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_no_card)
                    "USER_ALREADY_HAS_RESERVATION" -> resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_error_already_scheduled)
                    "RESERVATION_CONFLICT_DETECTED" -> resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_conflict_detected)
                    "CREDIT_CARD_NOT_ACTIVE" -> resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_card_not_active)
                    else -> resourceProvider.getString(pl.express.traficar.R.string.csb_unknown_error)
                }
            } else {
                message = resourceProvider.getString(pl.express.traficar.R.string.csb_unknown_error)
            }
        }
        (view as? BusinessReservationView)?.showMessage(message)
    }

    /**
     * Re-renders the whole screen from reservation; attachView calls it once and again on every
     * reservation update.
     */
    fun refreshState() {
        val now = LocalDateTime.now()
        val current = reservation
        if (current != null) {
            val endDateLabel = formatEndDate(current.startDate, current.endDate)
            // A start strictly after now counts as upcoming: owners get the edit button and others
            // the passenger view, while a start at or before now shows the started view in both
            // cases.
            if (current.startDate.compareTo(now) > 0) {
                if (current.isOwner) {
                    showEditButton(current)
                } else {
                    (view as? BusinessReservationView)?.showPassengerReservation(current, endDateLabel)
                }
            } else {
                (view as? BusinessReservationView)?.showStartedReservation(current, endDateLabel)
            }
            // The route is requested for every existing reservation, whichever of the three views
            // was chosen.
            loadRoute(current)
        } else {
            // With no reservation the end day resets to the selected day, so a new ride ends on
            // the day it starts until the user picks another date.
            endDate = currentDate
            // Without a selected day the end-date label falls back to today.
            val date = currentDate ?: LocalDate.now()
            val args = arrayOf<Any>(date.dayOfMonth, date.monthValue)
            val resources = resourceProvider
            val endDateText = resources.getFormattedString(pl.express.traficar.R.string.csb_business_rides_end_date_format, *args)
            val buttonText = resources.getString(pl.express.traficar.R.string.csb_reservation_create)
            val calendarColors: ColorStateList? = resources.getColorStateList(pl.express.traficar.R.color.csb_bg_calendar)
            val buttonColors: ColorStateList? = resources.getColorStateList(pl.express.traficar.R.color.csb_btn_reservation)
            (view as? BusinessReservationView)?.showNewReservation(endDateText, buttonText, buttonColors, calendarColors)
        }
    }

    /**
     * Fetches the company address as the ride start; moveCamera is true from showRouteOrLocation
     * and false from loadReservation.
     */
    fun loadStartLocation(moveCamera: Boolean) {
        val companyAddress = businessReservationsLogic.getCompanyAddress()
        val withLoading = SingleDoOnSubscribe(companyAddress) {
            (view as? BusinessReservationView)?.showLoading()
        }
        // SingleDoAfterTerminate runs this action after success or error, so the finishing step
        // happens whichever way the request ends.
        val finallyAction = DismissRunnable(this, 2)
        val disposable = SingleDoAfterTerminate(withLoading, finallyAction).subscribe({ result: Any ->
            val location = result as SimpleLocation
            startLocation = location
            var address = location.address
            // A location without an address is shown and stored under a generic company-address
            // label, never as null.
            if (address == null) {
                address = resourceProvider.getString(pl.express.traficar.R.string.csb_company_address)
            }
            (view as? BusinessReservationView)?.showStartAddress(address)
            // The shown address is also written to the repository.
            config.setCompanyAddress(address)
            // The map moves only when asked and the location has a geopoint.
            if (moveCamera) {
                val geopoint: LatLng? = location.geopoint
                if (geopoint != null) {
                    (view as? BusinessReservationView)?.moveMapTo(geopoint)
                }
            }
        }, { result: Any ->
            val error = result as Throwable
            handleError(error)
        })
        disposable.addTo(subscriptions)
    }

    /**
     * Owner view of an upcoming reservation: edit label, primary button color, white text and the
     * same end-date label as the other views.
     */
    fun showEditButton(reservation: MiviRix) {
        val resources = resourceProvider
        val buttonText = resources.getString(pl.express.traficar.R.string.csb_edit)
        val buttonColors: ColorStateList? = resources.getColorStateList(pl.express.traficar.R.color.csb_colorPrimary)
        val textColor = resources.getWhiteColor()
        (view as? BusinessReservationView)?.showOwnerReservation(reservation, formatEndDate(reservation.startDate, reservation.endDate), buttonText, textColor, buttonColors)
    }

    /**
     * Runs only when destination, both times and the end day are all set; otherwise the button
     * state is left unchanged.
     */
    fun validateTimeRange() {
        val result = searchResult
        val from = fromTime
        val to = toTime
        val end = endDate
        // The search result argument is unused; it is required only so the check waits for a
        // destination.
        val check = { _: SearchResult, fromTime: LocalDateTime, toTime: LocalDateTime, endDate: LocalDate ->
            val compareTo = toTime.compareTo(fromTime)
            if (compareTo <= 0 && endDate.compareTo(fromTime.toLocalDate()) <= 0) {
                (view as? BusinessReservationView)?.setReservationButtonEnabled(false)
                (view as? BusinessReservationView)?.showMessage(resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_wrong_time))
            } else {
                (view as? BusinessReservationView)?.setReservationButtonEnabled(true)
            }
        }
        if (result != null && from != null && to != null && end != null) {
            check(result, from, to, end)
        }
    }

    override fun attachView(view: BusinessReservationView) {
        // The base class must attach first so that view is set for the calls below.
        super.attachView(view)
        val date = config.getCurrentDate()
        currentDate = date
        (this.view as? BusinessReservationView)?.showSelectedDate(buildString {
            append(date?.dayOfMonth)
            append(' ')
            var monthName: String? = null
            if (date != null) {
                val month: Month? = date.month
                if (month != null) {
                    monthName = month.getDisplayName(TextStyle.FULL, Locale.getDefault())
                }
            }
            append(monthName)
        })
        // The current reservation is read synchronously before subscribing, so the first
        // refreshState has data even if the stream has not emitted yet.
        reservation = config.getDayReservation()
        val dayReservation = config.observeDayReservation()
        val reservationDisposable = dayReservation.subscribe({ updated ->
            reservation = updated
            refreshState()
        }, ErrorLogger, Functions.EMPTY_ACTION)
        reservationDisposable.addTo(subscriptions)
        // Each new destination replaces searchResult and re-checks the time range, since a missing
        // destination had held validation back.
        val searchDisposable = config.observeSearchResults().subscribe({ result ->
            searchResult = result
            // The form's destination field shows the picked place as the ride will send it.
            (view as? BusinessReservationView)?.setResultText(result.name + result.subName)
            validateTimeRange()
        }, ErrorLogger, Functions.EMPTY_ACTION)
        searchDisposable.addTo(subscriptions)
        // Renders the initial state after both subscriptions are in place.
        refreshState()
    }

    /**
     * Does nothing unless destination, both times and end day are set.
     */
    override fun createReservation() {
        val result = searchResult
        val from = fromTime
        val to = toTime
        val end = endDate
        // The end instant is endDate at toTime's clock time, so toTime's own date is ignored.
        // Example: start on the 5th at 22:00, end time 06:00, end day the 6th sends an end of the
        // 6th at 06:00. Both values use ISO_DATE_TIME on LocalDateTime, so they carry no zone
        // offset.
        val create = { searchResult: SearchResult, fromTime: LocalDateTime, toTime: LocalDateTime, endDate: LocalDate ->
            val logic = businessReservationsLogic
            val address = searchResult.name + searchResult.subName
            val lat = searchResult.lat
            val lon = searchResult.lon
            val formatter = DateTimeFormatter.ISO_DATE_TIME
            val startText = fromTime.format(formatter)
            val endDateTime = endDate.atTime(toTime.toLocalTime())
            val endText = endDateTime.format(formatter)
            val request = logic.createReservation(address, lat, lon, startText, endText)
            val withLoading = SingleDoOnSubscribe(request) {
                (view as? BusinessReservationView)?.showLoading()
            }
            val finallyAction = DismissRunnable(this, 2)
            val disposable = SingleDoAfterTerminate(withLoading, finallyAction).subscribe({ _: Any ->
                (view as? BusinessReservationView)?.close()
            }, { result: Any ->
                val error = result as Throwable
                handleError(error)
            })
            disposable.addTo(subscriptions)
        }
        // The values are read into locals first so the lambda gets non-null copies that later
        // field changes cannot alter.
        if (result != null && from != null && to != null && end != null) {
            create(result, from, to, end)
        }
    }

    /**
     * Shows the picked end day, replaces endDate and re-validates.
     */
    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        val args = arrayOf<Any>(dayOfMonth, month)
        val endDateText = resourceProvider.getFormattedString(pl.express.traficar.R.string.csb_business_rides_end_date_format, *args)
        (view as? BusinessReservationView)?.showEndDate(endDateText)
        val date = endDate
        // endDate is replaced only when one is already set; refreshState and loadReservation are
        // the shown paths that set it first.
        endDate = date?.let { LocalDate.of(year, month, dayOfMonth) }
        validateTimeRange()
    }

    /**
     * Same request building as createReservation plus the reservation id, so it also needs an
     * existing reservation; success shows an edited message and closes the view.
     */
    override fun updateReservation() {
        val result = searchResult
        val from = fromTime
        val to = toTime
        val current = reservation
        val end = endDate
        val update = { searchResult: SearchResult, fromTime: LocalDateTime, toTime: LocalDateTime, reservation: MiviRix, endDate: LocalDate ->
            val id = reservation.id
            val address = searchResult.name + searchResult.subName
            val lat = searchResult.lat
            val lon = searchResult.lon
            val formatter = DateTimeFormatter.ISO_DATE_TIME
            val startText = fromTime.format(formatter)
            val endDateTime = endDate.atTime(toTime.toLocalTime())
            val endText = endDateTime.format(formatter)
            val request = businessReservationsLogic.updateReservation(id, address, lat, lon, startText, endText)
            val withLoading = SingleDoOnSubscribe(request) {
                (view as? BusinessReservationView)?.showLoading()
            }
            val finallyAction = DismissRunnable(this, 2)
            val disposable = SingleDoAfterTerminate(withLoading, finallyAction).subscribe({ _: Any ->
                (view as? BusinessReservationView)?.showMessage(resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_edited))
                (view as? BusinessReservationView)?.close()
            }, { result: Any ->
                val error = result as Throwable
                handleError(error)
            })
            disposable.addTo(subscriptions)
        }
        if (result != null && from != null && to != null && current != null && end != null) {
            update(result, from, to, current, end)
        }
    }

    override fun openCalendar() {
        (view as? BusinessReservationView)?.showCalendar()
    }

    /**
     * The label is updated even when currentDate is null, but then the start or end time becomes
     * null and validation skips.
     */
    override fun onTimeSet(hour: Int, minute: Int, isStart: Boolean) {
        val args = arrayOf<Any>(hour, minute)
        val timeText = resourceProvider.getFormattedString(pl.express.traficar.R.string.csb_business_rides_time_format, *args)
        (view as? BusinessReservationView)?.showTime(timeText, isStart)
        val date = currentDate
        if (isStart) {
            fromTime = date?.atTime(hour, minute)
        } else {
            toTime = date?.atTime(hour, minute)
        }
        validateTimeRange()
    }

    override fun onHourSelected(hour: Int) {
        (view as? BusinessReservationView)?.showHour(hour)
    }

    /**
     * Joins the loaded reservation by id; without one nothing happens.
     */
    override fun joinReservation() {
        val current = reservation
        if (current != null) {
            val request = businessReservationsLogic.joinReservation(current.id)
            val withLoading = SingleDoOnSubscribe(request) {
                (view as? BusinessReservationView)?.showLoading()
            }
            val finallyAction = DismissRunnable(this, 2)
            val disposable = SingleDoAfterTerminate(withLoading, finallyAction).subscribe({ _: Any ->
                (view as? BusinessReservationView)?.showMessage(resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_joined))
                (view as? BusinessReservationView)?.close()
            }, { result: Any ->
                val error = result as Throwable
                handleError(error)
            })
            disposable.addTo(subscriptions)
        }
    }

    /**
     * Opens the time picker set to the current clock time for the start or end field.
     */
    override fun setNowTime(isStart: Boolean) {
        val now = LocalDateTime.now()
        (view as? BusinessReservationView)?.showTimePicker(now.hour, now.minute, isStart)
    }

    /**
     * Shows the reservation's start and end on the map, or, when there is no reservation or no
     * attached view, loads the company location and moves the camera to it.
     */
    override fun showRouteOrLocation() {
        val current = reservation
        var unit: Unit? = null
        if (current != null) {
            val reservationView = view as? BusinessReservationView
            if (reservationView != null) {
                reservationView.showRouteEnds(LatLng(current.startLat, current.startLon), LatLng(current.endLat, current.endLon))
                unit = Unit
            }
        }
        if (unit == null) {
            loadStartLocation(true)
        }
    }

    override fun openDatePicker() {
        val date = currentDate ?: LocalDate.now()
        // The date picker gets the selected day, or today, as epoch milliseconds at midnight in
        // the system zone.
        val toEpochMilli = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        (view as? BusinessReservationView)?.showDatePicker(date, toEpochMilli)
    }

    override fun removePassenger(position: Int) {
        val current = reservation
        if (current != null) {
            val id = current.id
            // position indexes the reservation's passenger list directly, so it must be within its
            // bounds.
            val passengerId = current.passengers[position].passengerId
            val request = businessReservationsLogic.removePassenger(id, passengerId)
            val withLoading = SingleDoOnSubscribe(request) {
                (view as? BusinessReservationView)?.showLoading()
            }
            // Uses CallbackRunnable rather than the DismissRunnable of the other requests as its
            // after-termination action.
            val finallyAction = CallbackRunnable(this, 2)
            val disposable = SingleDoAfterTerminate(withLoading, finallyAction).subscribe({ _: Any ->
                (view as? BusinessReservationView)?.showMessage(resourceProvider.getString(pl.express.traficar.R.string.csb_passenger_removed))
                (view as? BusinessReservationView)?.close()
            }, { result: Any ->
                val error = result as Throwable
                handleError(error)
            })
            disposable.addTo(subscriptions)
        }
    }

    /**
     * On success the router is also told, but only if it implements PassengerActionsListener.
     */
    override fun cancelReservation() {
        val current = reservation
        if (current != null) {
            val request = businessReservationsLogic.cancelReservation(current.id)
            val withLoading = SingleDoOnSubscribe(request) {
                (view as? BusinessReservationView)?.showLoading()
            }
            val finallyAction = DismissRunnable(this, 2)
            val disposable = SingleDoAfterTerminate(withLoading, finallyAction).subscribe({ _: Any ->
                (view as? BusinessReservationView)?.showMessage(resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_canceled))
                (view as? BusinessReservationView)?.close()
                (router as? PassengerActionsListener)?.onReservationCanceled()
            }, { result: Any ->
                val error = result as Throwable
                handleError(error)
            })
            disposable.addTo(subscriptions)
        }
    }

    override fun onInfoClick() {
        (view as? BusinessReservationView)?.showInfo()
    }

    /**
     * Leaves the loaded reservation as a passenger; like cancelling, it needs a reservation id and
     * closes the view on success.
     */
    override fun resignReservation() {
        val current = reservation
        if (current != null) {
            val request = businessReservationsLogic.resignFromReservation(current.id)
            val withLoading = SingleDoOnSubscribe(request) {
                (view as? BusinessReservationView)?.showLoading()
            }
            val finallyAction = DismissRunnable(this, 2)
            val disposable = SingleDoAfterTerminate(withLoading, finallyAction).subscribe({ _: Any ->
                (view as? BusinessReservationView)?.showMessage(resourceProvider.getString(pl.express.traficar.R.string.csb_reservation_resigned))
                (view as? BusinessReservationView)?.close()
            }, { result: Any ->
                val error = result as Throwable
                handleError(error)
            })
            disposable.addTo(subscriptions)
        }
    }

    /**
     * Fills the edit form from the reservation so updateReservation has every input it needs
     * without any picker being touched.
     */
    override fun loadReservation() {
        val current = reservation
        if (current != null) {
            // subName is empty, so name plus subName sent by updateReservation equals the stored
            // end address.
            searchResult = SearchResult(current.endAddress, "", current.endLat, current.endLon)
            fromTime = current.startDate
            // toTime keeps the full end instant, but only its clock time is used later, together
            // with endDate.
            toTime = current.endDate
            endDate = current.endDate.toLocalDate()
            val args = arrayOf<Any>(current.startDate.hour, current.startDate.minute)
            val resources = resourceProvider
            val startText = resources.getFormattedString(pl.express.traficar.R.string.csb_business_rides_time_format, *args)
            val endText = resources.getFormattedString(pl.express.traficar.R.string.csb_business_rides_time_format, current.endDate.hour, current.endDate.minute)
            val date = endDate ?: LocalDate.now()
            val endDateText = resources.getFormattedString(pl.express.traficar.R.string.csb_business_rides_end_date_format, date.dayOfMonth, date.monthValue)
            val buttonText = resources.getString(pl.express.traficar.R.string.csb_ok)
            val calendarColors: ColorStateList? = resources.getColorStateList(pl.express.traficar.R.color.csb_bg_calendar)
            val buttonColors: ColorStateList? = resources.getColorStateList(pl.express.traficar.R.color.csb_btn_reservation)
            (view as? BusinessReservationView)?.showReservationEdit(current, startText, endText, endDateText, buttonText, buttonColors, calendarColors)
            // Loads the start address without moving the map.
            loadStartLocation(false)
        }
    }

    /**
     * Returns a day.month label only when the ride ends on a later calendar day than it starts,
     * else null. Example: start on the 5th at 20:00 and end on the 6th at 02:00 formats 6 with its
     * month number; a same-day ride gives null.
     */
    fun formatEndDate(start: LocalDateTime, end: LocalDateTime): String? {
        if (end.toLocalDate().compareTo(start.toLocalDate()) > 0) {
            val args = arrayOf<Any>(end.dayOfMonth, end.monthValue)
            return resourceProvider.getFormattedString(pl.express.traficar.R.string.csb_business_rides_end_date_format, *args)
        }
        return null
    }

    /**
     * Asks for a route between the reservation's start and end points; unlike the other requests
     * it shows no loading state.
     */
    fun loadRoute(reservation: MiviRix) {
        val start = LatLng(reservation.startLat, reservation.startLon)
        val end = LatLng(reservation.endLat, reservation.endLon)
        val disposable = businessReservationsLogic.getRoute(start, end).subscribe({ list ->
            @Suppress("UNCHECKED_CAST")
            (view as? BusinessReservationView)?.showRoute(list as List<LatLng>)
        }, { result: Any ->
            val error = result as Throwable
            // Route errors go through the same mapping, so a non-HTTP failure shows the
            // unknown-error message.
            handleError(error)
        })
        disposable.addTo(subscriptions)
    }
}

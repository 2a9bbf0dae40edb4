/*
 * Lists the display calls the presenter makes on the reservation details screen. It has one show
 * call per reservation state (new, owner, passenger, started, edit), plus calls for map drawing,
 * the pickers and enabling the reservation button.
 */
package app.di

import android.content.res.ColorStateList
import java.time.LocalDate
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import presentation.MvpView

/**
 * View of a business ride reservation's details, driven by [BusinessReservationPresenter]. onHide, from
 * MvpView, ends the loading that showLoading started.
 */
interface BusinessReservationView : MvpView {
    fun showMessage(message: String)
    fun showLoading()
    fun close()
    fun showInfo()
    fun showSelectedDate(date: String)
    fun showNewReservation(endDate: String, buttonText: String, buttonColors: ColorStateList?, calendarColors: ColorStateList?)
    /**
     * Only the new, owner and edit variants take button styling. The passenger and started
     * variants get just the reservation and an optional end date.
     */
    fun showOwnerReservation(reservation: MiviRix, endDate: String?, buttonText: String, textColor: Int, buttonColors: ColorStateList?)
    fun showPassengerReservation(reservation: MiviRix, endDate: String?)
    fun showStartedReservation(reservation: MiviRix, endDate: String?)
    fun showReservationEdit(
        reservation: MiviRix,
        startTime: String,
        endTime: String,
        endDate: String,
        buttonText: String,
        buttonColors: ColorStateList?,
        calendarColors: ColorStateList?
    )
    fun showStartAddress(address: String)
    fun setResultText(result: String)
    fun moveMapTo(position: LatLng)
    fun showRoute(route: List<LatLng>)
    /**
     * Takes the two route endpoints separately from the full list of points given to showRoute.
     */
    fun showRouteEnds(start: LatLng, end: LatLng)
    fun setReservationButtonEnabled(enabled: Boolean)
    fun showCalendar()
    fun showDatePicker(date: LocalDate, selectionMillis: Long)
    fun showEndDate(endDate: String)
    /**
     * isStart tells which form field, start or end, the picker is opened for, and showTime carries
     * the same flag back with the formatted result.
     */
    fun showTimePicker(hour: Int, minute: Int, isStart: Boolean)
    fun showTime(time: String, isStart: Boolean)
    fun showHour(hour: Int)
}

/*
 * Declares the actions the details screen's click and picker listeners forward to the presenter,
 * which is typed with BusinessReservationView as its view and MvpFragmentView as its router.
 */
package app.di

import presentation.MvpFragmentView
import presentation.MvpPresenter

/**
 * What a business ride reservation's details screen asks of its presenter.
 */
interface ReservationDetailsPresenter : MvpPresenter<BusinessReservationView, MvpFragmentView> {
    fun loadReservation()
    fun createReservation()
    fun updateReservation()
    fun joinReservation()
    fun cancelReservation()
    fun resignReservation()
    fun removePassenger(position: Int)
    fun openCalendar()
    fun openDatePicker()
    /**
     * month is one-based here, because DateSelectedListener adds one to the picker's zero-based
     * month before calling.
     */
    fun onDateSet(year: Int, month: Int, dayOfMonth: Int)
    fun setNowTime(isStart: Boolean)
    fun onTimeSet(hour: Int, minute: Int, isStart: Boolean)
    fun onHourSelected(hour: Int)
    fun showRouteOrLocation()
    fun onInfoClick()
}

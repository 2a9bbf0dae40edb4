/*
 * Router callback the presenter fires once a selected day's schedule is stored.
 */
package app.calendar

import presentation.MvpFragmentView

interface CalendarCallbacks : MvpFragmentView {
    fun onDaySelected()
}

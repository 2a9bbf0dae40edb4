/*
 * View contract the presenter drives: items with a past flag, date text, selection changes.
 */
package renveno.calendar

import pl.calnenex.carsharing.renveNo.module.data.BusinessReservationItem
import presentation.MvpView

interface CalendarDetailsView : MvpView {
    fun showReservations(items: List<BusinessReservationItem>, isPast: Boolean)
    fun showDate(dateString: String)
    fun onSelectionChanged()
}

/*
 * Calls the presenter makes on the calendar screen; showNoRidesText takes a string resource id,
 * not text.
 */
package app.calendar2

import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripDateModel
import app.maintenance.ScreenView2

interface CalendarView2 : ScreenView2 {
    fun showTrips(
        items: ArrayList<BusinessTripDateModel>
    )
    fun showNoRidesText(
        message: Int
    )
    fun hideNoRidesText()
    fun hidePlanRideButton()
}

package businesstrip.cartimetable

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.zendaVex.AvailableTimeslot

/**
 * Calls the presenter makes on the timetable screen: car details, slot list, chosen-period text
 * and moving on to details.
 */
interface CarTimeTableView : ScreenView2 {
    fun showTimeslots(slots:List<AvailableTimeslot>)
    fun showSelectedDate(selectedDate:String)
    fun showCarInfo(orderNumber: String?, modelName: String?, imageUrl: String?, limitedAvailability: String)
    fun showDetailsScreen()
}

/*
 * Screen contract for showing vehicle items and toggling the empty-list message.
 */
package rallerix

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.main.VehicleItem

interface ReservationListView : ScreenView2 {
    fun showRelocationVehicles(relocationVehiclesList: List<VehicleItem>)
    fun showNoVehiclesMessage()
    fun hideNoVehiclesMessage()
}

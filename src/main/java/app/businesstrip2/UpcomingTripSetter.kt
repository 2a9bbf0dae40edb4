/*
 * Stores each trip it receives into the manager's upcomingTrip field, replacing any earlier value.
 */
package app.businesstrip2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem

internal class UpcomingTripSetter(private val manager: BusinessTripManager) : Consumer<BusinessTripItem> {
    override fun accept(trip: BusinessTripItem) {
        manager.upcomingTrip = trip
    }
}

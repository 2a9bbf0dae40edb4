package app.reservation4

import util.function.d_2
import pl.calnenex.carsharing.data.api.scheduleReservation.HubsLocations

internal object MobilityHubsSelector : d_2<HubsLocations, Any> {
    /**
     * The result is typed Any, so callers have to cast the hubs list.
     */
    override fun apply(t: HubsLocations) = t.mobilityHubs
}

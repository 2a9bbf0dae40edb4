/*
 * Reduces a HubsLocations response to its mobilityHubs, passed on typed only as Any.
 */
package app.reservation4

import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.scheduleReservation.HubsLocations

internal object MobilityHubsSelector : Function<HubsLocations, Any> {
    override fun apply(t: HubsLocations) = t.mobilityHubs
}

/*
 * Events passed to trackingJob: map readiness and a chosen location.
 */
package app.map.callbacks

import pl.calnenex.carsharing.data.common.maps.LatLng

internal sealed class MapEvent {
    object MapReadyEvent : MapEvent()
    class LocationEvent(val location: LatLng) : MapEvent()
}

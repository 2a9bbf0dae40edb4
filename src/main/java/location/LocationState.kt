/*
 * A location is either unknown or found. LocationFound is not a data class, so two instances
 * compare by identity.
 */
package location

import pl.calnenex.carsharing.data.common.maps.LatLng

sealed class LocationState {
    object LocationNone : LocationState()
    class LocationFound(val location: LatLng) : LocationState()
}

/*
 * Tells whether the map is shown at a location or hidden.
 */
package pl.calnenex.carsharing.util.map

import pl.calnenex.carsharing.data.common.maps.LatLng

sealed class MapState {

    class Shown(val location: LatLng) : MapState()

    object Hidden : MapState()
}

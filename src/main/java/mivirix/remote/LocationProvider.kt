/*
 * Supplies a current position as a nullable LatLng, so callers must handle a missing position.
 */
package mivirix.remote

import pl.calnenex.carsharing.data.common.maps.LatLng

interface LocationProvider {
    fun getLocation(): LatLng?
}

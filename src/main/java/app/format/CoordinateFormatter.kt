/*
 * Joins latitude and longitude as "lat, lng"; a null position yields "null, null".
 */
package app.format

import pl.calnenex.carsharing.data.common.maps.LatLng

object CoordinateFormatter {
    fun formatCoordinates(latLng: LatLng?) = "${latLng?.latitude}, ${latLng?.longitude}"
}

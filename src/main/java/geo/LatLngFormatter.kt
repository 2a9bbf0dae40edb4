/*
 * Formats a point as its latitude and longitude joined by ", ", so (1.5, 2.25) gives "1.5, 2.25".
 */
package geo

import pl.calnenex.carsharing.data.common.maps.LatLng

object LatLngFormatter {
    @JvmStatic
    fun formatCoordinates(point: LatLng): String =
        "%s, %s".format(point.latitude, point.longitude)
}

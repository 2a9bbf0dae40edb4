package geo

import pl.calnenex.carsharing.data.common.maps.LatLng

/**
 * Builds map points from coordinates that may be missing.
 */
object LatLngFactory {

    /** The point at [latitude], [longitude], or null when either is unknown. */
    fun create(latitude: Double?, longitude: Double?): LatLng? =
        if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
}

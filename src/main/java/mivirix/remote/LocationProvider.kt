package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.LatLng

interface LocationProvider {
    /**
     * The result is nullable, so callers must handle a missing location.
     */
    fun getLocation(): LatLng?
}

package location

import ma.j_2
import ua.b_2
import ya.w_2
import za.o_2
import pl.calnenex.carsharing.data.common.maps.LatLng

interface LocationProvider {

    fun observeLocation(): w_2<LocationState>

    fun isLocationAvailable(): Boolean

    fun getLocationState(): LocationState

    /**
     * Nullable here, but FusedLocationSource declares a non-null LatLng and falls back to the map
     * center.
     */
    fun getLastLocation(): LatLng?

    fun getLocationOnce(): o_2<LatLng>

    fun locationStream(): j_2<LatLng>

    fun createLocationObservable(): b_2

    fun startLocationUpdates()

    fun stopLocationUpdates()

}

/*
 * Feeds fused-location results into its FusedLocationSource. Each result becomes a LocationFound
 * state, and each loss of availability becomes LocationNone.
 */
package location

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import pl.calnenex.carsharing.data.common.maps.LatLng

class LocationUpdateCallback(
    private val owner: FusedLocationSource
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // A result without a last location is dropped, and the state is left unchanged.
        val lastLocation = locationResult.lastLocation ?: return
        val location = LatLng(lastLocation.latitude, lastLocation.longitude)
        owner.stateSubject.onNext(LocationState.LocationFound(location))
        // The map camera position follows every new fix.
        owner.config.cameraPosition = location
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        owner.locationAvailable = locationAvailability.isLocationAvailable
        // Emits LocationNone only when it is not already the current state, so repeated
        // unavailability reports do not notify subscribers again.
        if(owner.locationAvailable.not() && owner.stateSubject.value != LocationState.LocationNone) {
            owner.stateSubject.onNext(LocationState.LocationNone)
        }
    }

}

package location

import android.annotation.SuppressLint
import android.os.Looper
import app.core.AppContext
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import ma.j_2
import ma.p_2
import app.resources.MapViewState
import pl.calnenex.carsharing.data.common.maps.LatLng
import ua.b_2
import ya.n_2
import ya.w_2
import za.o_2
import javax.inject.Inject

/**
 * State starts as LocationNone and availability as false until the first callbacks arrive.
 */
class FusedLocationSource @Inject constructor(
    private val context: AppContext,
    private val fusedLocationClient: FusedLocationProviderClient,
    val config: MapViewState,
    private val locationRequest: LocationRequest
) : LocationProvider {

    var locationAvailable: Boolean = false

    /**
     * Keeps the same callback from being registered twice; stopLocationUpdates resets it.
     */
    private var updatesRequested: Boolean = false

    val stateSubject = lb.a_2.r<LocationState>(LocationState.LocationNone)

    private val locationObservable: w_2<LocationState> = w_2(stateSubject)

    private val locationCallback: LocationUpdateCallback = LocationUpdateCallback(this)

    override fun observeLocation(): w_2<LocationState> {
        return locationObservable
    }

    override fun isLocationAvailable(): Boolean {
        return locationAvailable
    }

    /**
     * With no location found yet, this returns the map center instead of null.
     */
    override fun getLastLocation(): LatLng {
        return (stateSubject.s() as? LocationState.LocationFound)?.location
            ?: config.getCenter()
    }

    /**
     * Emits the map center at once and does not wait for a location fix.
     */
    override fun getLocationOnce(): o_2<LatLng> {
        return p_2.f(config.getCenter())
    }

    override fun locationStream(): j_2<LatLng> {
        // Keeps only found locations and maps them to their coordinates
        return n_2(
            locationObservable
                .f(ra.a_2.e_2<LocationState, LocationState.LocationFound>())
                .l(ra.a_2.d_2<LocationState, LocationState.LocationFound>())
                .l(LocationExtractor)
        ).b()
    }

    /**
     * Falls back to LocationNone if the subject holds no value.
     */
    override fun getLocationState(): LocationState {
        return stateSubject.s() ?: LocationState.LocationNone
    }

    override fun createLocationObservable(): b_2 {
        return b_2(com.ixlera.sdk.content.widgets.a_2(this))
    }

    /**
     * requestLocationUpdates is called without a permission check, so callers must already hold
     * location permission.
     */
    @SuppressLint("MissingPermission")
    override fun startLocationUpdates() {
        if(updatesRequested.not()) {
            updatesRequested = true
            // Callbacks run on the main looper, so stateSubject and config are updated on the main
            // thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    /**
     * The callback is always removed, even if updates were never requested.
     */
    override fun stopLocationUpdates() {
        updatesRequested = false
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}

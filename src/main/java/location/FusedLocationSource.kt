/*
 * Wraps the fused location client as a LocationProvider. The registered LocationUpdateCallback
 * writes each found location, and each loss of availability, into stateSubject. The read methods
 * derive from that subject, with config.center as the fallback. startLocationUpdates and
 * stopLocationUpdates add and remove that single callback, and until start is called the state
 * stays LocationNone.
 */
package location

import android.annotation.SuppressLint
import android.os.Looper
import app.core.AppContext
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.resources.MapViewState
import pl.calnenex.carsharing.data.common.maps.LatLng
import javax.inject.Inject
import com.ixlera.sdk.content.widgets.ContentWidgetLocationListener

class FusedLocationSource @Inject constructor(
    internal val context: AppContext,
    private val fusedLocationClient: FusedLocationProviderClient,
    val config: MapViewState,
    internal val locationRequest: LocationRequest
) : LocationProvider {

    /**
     * Set by LocationUpdateCallback from each availability report; it is false until the first
     * report arrives.
     */
    var locationAvailable: Boolean = false

    /**
     * Prevents registering the callback twice with the client; stopLocationUpdates resets it.
     */
    private var updatesRequested: Boolean = false

    /**
     * Starts as LocationNone, so each new subscriber receives the current state at once.
     */
    val stateSubject = BehaviorSubject.createDefault<LocationState>(LocationState.LocationNone)

    /**
     * Exposes the subject only as an Observable, so callers cannot push states into it.
     */
    private val locationObservable: ObservableHide<LocationState> = ObservableHide(stateSubject)

    private val locationCallback: LocationUpdateCallback = LocationUpdateCallback(this)

    override fun observeLocation(): ObservableHide<LocationState> {
        return locationObservable
    }

    override fun isLocationAvailable(): Boolean {
        return locationAvailable
    }

    override fun getLastLocation(): LatLng {
        // Falls back to config.center when no location is found, for example before updates start
        // or after availability is lost.
        return (stateSubject.value as? LocationState.LocationFound)?.location
            ?: config.center
    }

    override fun getLocationOnce(): Single<LatLng> {
        // Does not query the client; it emits config.center.
        return Single.just(config.center)
    }

    /**
     * Completes after the first found location, and a current LocationFound is emitted at once
     * because the subject replays it.
     */
    override fun locationStream(): Observable<LatLng> {
        // Keeps only found locations and maps them to their coordinates
        return locationObservable
                .filter(Functions.isInstanceOf(LocationState.LocationFound::class.java))
                .map(Functions.castFunction<LocationState, LocationState.LocationFound>(LocationState.LocationFound::class.java))
                .map(LocationExtractor)
                .firstElement()
                .toObservable()
    }

    override fun getLocationState(): LocationState {
        return stateSubject.value ?: LocationState.LocationNone
    }

    override fun createLocationObservable(): CompletableCreate {
        return CompletableCreate(ContentWidgetLocationListener(this))
    }

    @SuppressLint("MissingPermission")
    override fun startLocationUpdates() {
        if(updatesRequested.not()) {
            updatesRequested = true
            // Updates arrive on the main looper, and no location permission check is made here.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    override fun stopLocationUpdates() {
        updatesRequested = false
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}

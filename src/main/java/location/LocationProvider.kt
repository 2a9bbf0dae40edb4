/*
 * Contract for a location source. It offers a LocationState stream, snapshot reads, one-shot and
 * first-location helpers, and start and stop control over updates.
 */
package location

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import pl.calnenex.carsharing.data.common.maps.LatLng

interface LocationProvider {

    fun observeLocation(): ObservableHide<LocationState>

    fun isLocationAvailable(): Boolean

    fun getLocationState(): LocationState

    /**
     * Nullable here, though FusedLocationSource narrows the return type to a non-null LatLng.
     */
    fun getLastLocation(): LatLng?

    fun getLocationOnce(): Single<LatLng>

    fun locationStream(): Observable<LatLng>

    fun createLocationObservable(): CompletableCreate

    fun startLocationUpdates()

    fun stopLocationUpdates()

}

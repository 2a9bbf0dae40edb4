/*
 * Declares route lookups between two points, each returning a Disposable that the caller keeps in
 * order to cancel the request. It offers a decoded path with error reporting through an optional
 * dialog host, per-car time and distance items, a single time text, and a distance stored without
 * any callback.
 */
package pl.calnenex.carsharing.util.api.path

import app.resources.ResourceProvider
import app.errormap.Failure
import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.common.CarItem
import pl.calnenex.carsharing.data.common.maps.LatLng

interface GraphHooperRequest {
    fun getPath(
            latLngStart: String,
            latLngEnd: String,
            view: DialogHost?,
            onSuccessCallback: (path: List<LatLng>) -> Unit,
            onSpecificErrorCallback: (error: Failure) -> Unit
    ): Disposable

    fun getTimeAndDistance(
        latLngStart: LatLng,
        latLngEnd: LatLng?,
        cars: List<DisplayableCar>,
        resourceProvider: ResourceProvider,
        onSuccessCallback: (carItems: List<CarItem>) -> Unit
    ): Disposable

    fun getTimeToVehicle(
        latLngStart: LatLng,
        latLngEnd: LatLng,
        resourceProvider: ResourceProvider,
        onSuccessCallback: (String) -> Unit
    ): Disposable

    /**
     * Takes coordinates already formatted as strings, like getPath, whereas the time lookups take
     * LatLng values.
     */
    fun saveDistanceToNearest(latLngStart: String, latLngEnd: String): Disposable
}

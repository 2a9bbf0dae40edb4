/*
 * Calls the routing service for two points and turns the first returned path into what each caller
 * needs: coordinates decoded from its encoded polyline, a formatted travel time, rounded distance
 * texts, or a distance stored in the shared map view state. Every request runs on the IO
 * scheduler; the callback-based ones deliver on the main thread and pass errors to the failure
 * helpers. getPath and saveDistanceToNearest write config.radius and config.distance as side
 * effects, so other readers of that state see the most recently finished route.
 */
package pl.calnenex.carsharing.util.api.path

import app.resources.MapViewState
import app.resources.ResourceProvider
import app.errormap.Failure
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailure
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.carsharing.support.toCarItem
import app.maintenance.DialogHost
import app.format.CoordinateFormatter
import app.format.TimeFormatUtils
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.path.GraphHooperResponse
import pl.calnenex.carsharing.data.common.CarItem
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.express.traficar.R

class GraphHooperRequestImpl(
    private val service: GraphHooperService,
    private val config: MapViewState,
) : GraphHooperRequest {

    override fun getPath(
        latLngStart: String,
        latLngEnd: String,
        view: DialogHost?,
        onSuccessCallback: (path: List<LatLng>) -> Unit,
        onSpecificErrorCallback: (error: Failure) -> Unit
    ): Disposable {
        // radius is set on the IO thread before the path is decoded. An empty paths list throws
        // inside the chain and reaches the error callback. doOnSubscribe sits below subscribeOn,
        // so showRetry runs on the subscribing thread, while finishFlow runs after either success
        // or error.
        return service.getRoute(latLngStart, latLngEnd)
            .doOnSuccess { graphHooperResponse: GraphHooperResponse -> config.radius = graphHooperResponse.paths[0].distance }
            .map { mapResponseToCoordinatesList(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .subscribeWithFailure(
                view, onSuccessCallback, onSpecificErrorCallback
            )
    }

    // Decodes the encoded polyline of the first path into coordinates.
    private fun mapResponseToCoordinatesList(graphHooperResponse: GraphHooperResponse): List<LatLng> {
        val points = graphHooperResponse.paths[0].points
        val len = points.length
        var index = 0
        var lat = 0
        var lng = 0
        val path: MutableList<LatLng> = ArrayList()

        // Each pass reads one latitude chunk sequence and then one longitude chunk sequence,
        // producing one point.
        while (index < len) {
            var shift = 0
            var result = 0
            do {
                // Each character minus 63 gives a chunk whose low five bits are added
                // least-significant first, while 0x20 means another chunk follows; for example 'A'
                // (65) gives 2 with no continuation, so result is 2.
                val b = points[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)

            // The lowest bit is a sign flag: even values are halved and odd ones halved then
            // inverted, so result 2 gives +1 and result 3 gives (1).inv() = -2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // Each value is a delta from the previous point, so lat and lng accumulate across the
            // whole string.
            lat += dlat
            shift = 0
            result = 0
            do {
                val b = points[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            // Totals are in units of 1e-5 degrees, so a running lat of 5000000 becomes 50.0.
            path.add(LatLng(lat.toDouble() / 1E5, lng.toDouble() / 1E5))
        }
        return path
    }

    override fun getTimeAndDistance(
        latLngStart: LatLng,
        latLngEnd: LatLng?,
        cars: List<DisplayableCar>,
        resourceProvider: ResourceProvider,
        onSuccessCallback: (carItems: List<CarItem>) -> Unit
    ): Disposable {
        return service.getRoute(
            CoordinateFormatter.formatCoordinates(latLngStart)
            , CoordinateFormatter.formatCoordinates(latLngEnd)
        ).map { response ->
            val carItems = ArrayList<CarItem>(cars.size)
            // The route is fetched once for the two points, so every car is paired with the same
            // time and distance text.
            cars.forEach { car ->
                val time = TimeFormatUtils.formatDuration(response.paths[0].time / 1000L)
                val distance = response.paths[0].distance.toLong()
                val kilometers = distance / 1000
                // Under one kilometre the metres are shown as a fraction, so 800 m gives 0.8.
                // Otherwise kilometres are rounded half up, so 1499 m gives 1 and 1500 m gives 2.
                val distanceText = if (kilometers == 0L)
                    resourceProvider.getFormattedString(
                        R.string.car_info_distance, distance * 0.001
                    )
                else if (distance % 1000 >= 500) resourceProvider.getFormattedString(
                    R.string.car_info_distance_int,
                    kilometers + 1
                )
                else resourceProvider.getFormattedString(R.string.car_info_distance_int, kilometers)
                carItems.add(car.toCarItem(time, distanceText))
            }
            carItems
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithFailure(null, onSuccessCallback)
    }

    override fun getTimeToVehicle(
        latLngStart: LatLng,
        latLngEnd: LatLng,
        resourceProvider: ResourceProvider,
        onSuccessCallback: (String) -> Unit
    ): Disposable {
        // Only the travel time of the first path is used; its distance is not read.
        return service.getRoute(
            CoordinateFormatter.formatCoordinates(latLngStart)
            , CoordinateFormatter.formatCoordinates(latLngEnd)
        ).map { response ->
            TimeFormatUtils.formatDuration(response.paths[0].time / 1000L)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithFailure(null, onSuccessCallback)
    }

    override fun saveDistanceToNearest(latLngStart: String, latLngEnd: String): Disposable {
        // map is used only for its side effect of storing the distance, and ignoreElement turns
        // the result into completion. With no observeOn, completion and errors are handled on the
        // IO thread.
        return service.getRoute(latLngStart, latLngEnd)
            .map { config.distance = it.paths[0].distance }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .completeWithFailure(null)
    }
}

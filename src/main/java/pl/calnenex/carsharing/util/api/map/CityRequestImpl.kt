/*
 * Builds city marker items from the shapes in MapViewState and delivers them through the callback.
 * Before the stream is built, it resolves a nearest city id, either from the configured count or
 * from the last known location, and may store it as the selected index. Items are created on the
 * io scheduler and delivered on the main thread. The DialogHost is told when the request starts
 * and when it ends.
 */
package pl.calnenex.carsharing.util.api.map

import app.errormap.subscribeWithFailureDefaults
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.map.CityZone
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.CityItem
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.util.api.appConfig.Shape
import app.resources.CacheUpdatable
import app.resources.CacheUpdater
import app.resources.MapViewState

class CityRequestImpl(
    private val configuration: MapViewState,
    private val cacheManager: CacheUpdatable,
) : CityRequest {
    override fun getCities(
        view: DialogHost?,
        callback: (Pair<List<Shape>, List<CityItem>>) -> Unit,
    ): Disposable {
        // The full, unfiltered shapes list is returned as the pair's first element, alongside the
        // filtered items.
        val allAreas = configuration.shapes
        // The result is 0 when carCount is 0 and no shape's bounds contain the location.
        val nearestCityTmp = configuration.run {
            // Without a configured city, pick the one whose bounds contain the current location (0.0, 0.0 if unknown).
            carCount.takeIf { it != 0 } ?: (cacheManager as CacheUpdater).let { cache ->
                val cord = cache.mLocationManager.getLastLocation()
                val latitude = cord?.latitude ?: 0.0
                val longitude = cord?.longitude ?: 0.0
                cache.config.shapes.firstOrNull { city ->
                    latitude in city.startLat..city.endLat && longitude in city.startLon..city.endLon
                }?.id ?: 0
            }
        }

        // The selection is only written when maxItems is 0 and a city was actually found, so a
        // nonzero maxItems is never overwritten here.
        if (configuration.maxItems == 0 && nearestCityTmp != 0) {
            configuration.setSelectedIndex(nearestCityTmp)
        }

        val nearestCity = nearestCityTmp

        // Each item's index is its position in the full shapes list, not in the filtered list. For
        // example, shapes with ids [5, 3, 7] and maxItems 3 give items with indices 0 and 2.
        val cities = Observable.fromIterable(allAreas.withIndex())
            .filter { areaWithPosition ->
                if (configuration.maxItems == nearestCity) {
                    areaWithPosition.value.id != nearestCity
                } else {
                    areaWithPosition.value.id != configuration.maxItems
                }
            }
            .map { areaWithPosition ->
                CityItem(
                    LatLng(areaWithPosition.value.lat, areaWithPosition.value.lon),
                    CityZone.get(areaWithPosition.value.id).resId,
                    MarkerType.City,
                    areaWithPosition.index,
                )
            }.toList()
            .map { Pair(allAreas, it) }
            .subscribeOn(Schedulers.io())
        val observed = SingleObserveOn(cities, AndroidSchedulers.mainThread())
        // This wraps the observeOn stage, so showRetry runs on the subscribing thread, before any
        // io work starts.
        val subscribed = SingleDoOnSubscribe(observed) { view?.showRetry() }
        // finishFlow runs after the callback or error handling has finished, on success and on
        // failure alike.
        val terminated = SingleDoAfterTerminate(subscribed) { view?.finishFlow() }
        return terminated.subscribeWithFailureDefaults(view, callback)
    }
}

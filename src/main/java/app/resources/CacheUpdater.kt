/*
 * Decides which cached map datasets to reload and holds the state their reload tasks share.
 * refreshStaleData compares each dataset's validity time with its stored update time and starts a
 * task for each stale one. Each task adds its subscription to disposables, and its callbacks write
 * results into config. updateCurrentShapeId picks the shape that contains the last known location,
 * and applyCarModels turns a car model response into filter lists.
 */
package app.resources

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import javax.inject.Inject
import location.LocationProvider
import pl.calnenex.carsharing.data.api.car.CarModelResponse
import pl.calnenex.carsharing.data.api.car.CarType
import pl.calnenex.carsharing.data.api.model.CarFilter
import pl.calnenex.carsharing.util.api.appConfig.AppConfigurationRequestImpl
import pl.calnenex.carsharing.util.api.car.CarRequestImpl
import pl.calnenex.carsharing.util.api.map.MapItemRequestImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class CacheUpdater @Inject constructor(
    val mLocationManager: LocationProvider,
    val appConfigurationRequest: AppConfigurationRequestImpl,
    val config: MapViewState,
    val carRequest: CarRequestImpl,
    val mapItemRequest: MapItemRequestImpl,
    val fallbackProvider: RemoteDataApi,
) : CacheUpdatable {

    /**
     * Collects every subscription the update tasks start, so they can all be disposed together.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    override fun refreshStaleData(
        zone: LocalDateTime,
        shape: LocalDateTime,
        mapItem: LocalDateTime,
        mapItemType: LocalDateTime,
        carModel: LocalDateTime,
    ) {
        // Each triple holds a validity time, a reader of the stored update time in epoch
        // milliseconds, and the task that reloads that dataset. Tasks start in this array order.
        arrayOf<Triple<LocalDateTime, () -> Long, () -> Disposable>>(
            Triple(shape, ShapesUpdateDateProvider(config), ShapesUpdate(this)),
            Triple(zone, ZonesUpdateDateProvider(config), ZonesUpdate(this)),
            Triple(mapItem, MapItemsUpdateDateProvider(config), MapItemsUpdate(this)),
            Triple(mapItemType, MapItemTypesUpdateDateProvider(config), MapItemTypesUpdate(this)),
            Triple(carModel, CarModelUpdateDateProvider(config), CarModelsUpdate(this)),
        ).forEach { (dateTime, dateProvider, task) ->
            // Reload whenever the validity date is newer than the locally stored update time
            val lastUpdate = LocalDateTime.ofInstant(Date(dateProvider()).toInstant(), ZoneId.of("Poland"))
            // Example: a stored time of 0 becomes 1970-01-01T01:00 in the Poland zone, so any
            // later validity time starts the task. An equal time does not.
            if (dateTime.isAfter(lastUpdate)) {
                task()
            }
        }
        // Tasks only start requests, so this runs on the shapes already in config. ShapesConsumer
        // runs it again once new shapes arrive.
        updateCurrentShapeId()
    }

    fun updateCurrentShapeId() {
        val config = config
        val items = config.shapes
        val lastLocation = mLocationManager.getLastLocation()
        // With no last location both coordinates are 0.0, so only a shape whose box covers (0, 0)
        // can match.
        val lat = lastLocation?.latitude ?: 0.0
        val lon = lastLocation?.longitude ?: 0.0
        // First shape whose bounding box contains the last known location
        val matched = items.firstOrNull { item ->
            lat <= item.endLat && item.startLat <= lat && lon <= item.endLon && item.startLon <= lon
        }
        // Bounds are inclusive. For example, 52.2, 21.0 matches a shape spanning 52.0–52.5
        // latitude and 20.8–21.3 longitude. With no match, zoomLevel becomes 0.
        config.zoomLevel = matched?.id ?: 0
        if (config.maxItems == 0) {
            config.setSelectedIndex(config.carCount)
        }
    }

    companion object {
        /**
         * Used by both the success path and the fallback in CarModelsErrorHandler.
         */
        fun applyCarModels(updater: CacheUpdater, response: CarModelResponse) {
            val carModels = response.carModels
            val modelTypeMap: List<CarType> = response.carModelTypes
            val config = updater.config
            val filterModel = config.filterModel
            val carFilters = filterModel.carFilters
            // The list is cleared and refilled in place, so filters from earlier runs do not pile
            // up.
            carFilters.clear()
            // isHidden is null when no type in the response has the model's type id.
            val filterData = carModels.map { model ->
                val isHidden = modelTypeMap.find { it.id == model.carModelTypeId }?.isFiltersHidden
                CarFilter(model.name, model.carModelTypeId, true, model.id, isHidden, model.isElectric)
            }
            carFilters.addAll(filterData)
            config.filterModel = filterModel
            // map keeps the same CarFilter objects, so hiding one here also changes it in
            // filterModel.carFilters. Type id 1 stays shown, while null or any other id, such as
            // 2, is hidden.
            val fullFilterData = filterModel.carFilters.map { carFilter ->
                if (carFilter.carTypeId == null || carFilter.carTypeId != 1L) {
                    carFilter.showOnMap = false
                }
                carFilter
            }
            val radarFilter = config.radarFilter
            radarFilter.carFilters = ArrayList(fullFilterData)
            config.radarFilter = radarFilter
            config.carTypes = response.carModelTypes
            config.carModels = response.carModels
        }
    }
}

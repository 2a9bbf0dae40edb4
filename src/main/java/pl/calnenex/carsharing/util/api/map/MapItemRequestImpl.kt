/*
 * Builds marker data for the carsharing map from locally held configuration, and fetches map items
 * and mobility hubs through the HTTP service. For markers, the current filter is checked first,
 * and if it selects nothing an empty result is delivered at once. Otherwise the items of the
 * chosen shape become clustered items, are grouped by type and marker kind, and are paired with
 * pin and cluster images from the drawable store. Work runs on the IO scheduler and callbacks
 * arrive on the Android main thread, with the optional dialog host getting showRetry on subscribe
 * and finishFlow after termination.
 */
package pl.calnenex.carsharing.util.api.map

import app.errormap.subscribeWithFailureDefaults
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.map.CityZone
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.api.map.ShapeMapItemResponse
import pl.calnenex.carsharing.data.api.model.FilterModel
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.carDrawableStore.MapDrawableStore
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.data.common.maps.MapClusteredItem
import pl.calnenex.carsharing.data.common.maps.MapItemData
import app.resources.MapViewState

class MapItemRequestImpl(
    private val mapService: MapService,
    private val configuration: MapViewState,
    private val mapDrawableStore: MapDrawableStore
) : MapItemRequest {

    /**
     * getMapItems only checks whether this array is empty; with both filter flags off it is empty,
     * and with both on it holds two entries in the order added.
     */
    private fun getMapItemsIdFromFilter(filter: FilterModel): Array<String> {
        val array = ArrayList<String>().apply {
            if (filter.isPromotions)
                add("Orlen")
            if (filter.isSpecialParkings)
                add("parking_pin")
        }
        return array.toTypedArray()
    }

    private fun mapToClusterItem(mapItem: MapItem, position: Int): MapClusteredItem {
        val parking = mapItem.parking
        // A parking whose mobilityHub is null matches neither parking branch, so it falls to the
        // last case and is treated as not a parking.
        val markerType =
            if (parking != null && parking.mobilityHub == false) MarkerType.MapItem(
                mapItem.mapItemTypeId,
                isParking = true,
                isHub = false
            )
            else if (parking != null && parking.mobilityHub == true) MarkerType.MapItem(
                mapItem.mapItemTypeId,
                isParking = true,
                isHub = true
            )
            else MarkerType.MapItem(mapItem.mapItemTypeId, isParking = false, isHub = false)

        val freeSpaces = mapItem.parking?.freeSpaces
        val allSpaces = mapItem.parking?.allSpaces
        // The texts default to "0" and "/0" when the item is not a parking or a count is null; for
        // example, 3 free of 10 gives "3" and "/10".
        val freeSpacesText = if (markerType.isParking && freeSpaces != null)
            freeSpaces.toString() else "0"
        val allSpacesText = if (markerType.isParking && allSpaces != null) "/$allSpaces" else "/0"
        // Free and all spaces joined as digits; all spaces alone when none are free
        val freeSpacesNumber = when {
            // For example, 3 free of 10 gives 310 and 0 free of 10 gives 10. A null free count
            // gives text starting with "null", which fails to parse and yields 0, as does a joined
            // value beyond Int range.
            parking == null -> 0
            parking.freeSpaces == 0 -> parking.allSpaces ?: 0
            else -> "${parking.freeSpaces}${parking.allSpaces}".toIntOrNull() ?: 0
        }

        return MapClusteredItem(
            location = LatLng(
                mapItem.latitude,
                mapItem.longitude
            ),
            imageUrl = mapItem.mapImageUrl,
            emptyPlacesStr = freeSpacesText,
            allPlacesStr = allSpacesText,
            markerType = markerType,
            mapItemTypeId = mapItem.mapItemTypeId,
            placesSparseId = freeSpacesNumber,
            pos = position
        )
    }

    override fun getMapItems(
        view: DialogHost?,
        onSuccessCallback: (Pair<List<MapItem>, Map<MarkerType, MapItemData>>) -> Unit
    ): Disposable {
        val filterArray = getMapItemsIdFromFilter(configuration.filterModel)
        return if (filterArray.isEmpty())
            Single.just(Pair(emptyList<MapItem>(), emptyMap<MarkerType, MapItemData>()))
                .subscribeWithFailureDefaults(view, onSuccessCallback)
        else {
            // A maxItems equal to the automatic zone id is ignored and carCount picks the shape
            // instead; if no shape matches, the item list is empty and so is the resulting map.
            val maxItemFilter = configuration.maxItems.takeIf { it != CityZone.AUTOMATIC.id }
            val shapeId = maxItemFilter ?: configuration.carCount
            val mapItemsShape = configuration
                .mapItems
                .find { it.shape == shapeId }
            val mapItems = mapItemsShape?.mapItems ?: emptyList()
            // Items keep their list index as pos, so markers can be traced back to the returned
            // MapItem list.
            Observable
                .fromIterable(mapItems.withIndex())
                .map { mapToClusterItem(it.value, it.index) }
                .groupBy { it.mapItemTypeId.toString() + it.markerType.toString() }
                .flatMapSingle { it.toList() }
                .toMap({ it[0].markerType }, {
                    MapItemData(
                        it,
                        mapDrawableStore.getMapItemPinImage(it[0].mapItemTypeId),
                        mapDrawableStore.getMapItemClusterImage(it[0].mapItemTypeId)
                    )
                })
                .map { Pair(mapItems, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showRetry() }
                .doAfterTerminate { view?.finishFlow() }
                .subscribeWithFailureDefaults(view, onSuccessCallback)
        }
    }

    /**
     * The nullable shape and coordinates go straight to the service, and only the response's item
     * list reaches the callback.
     */
    override fun getMobilityHubs(
        shapeId: Int?, lat: Double?, lon: Double?,
        view: DialogHost?,
        onSuccessCallback: (List<MapItem>) -> Unit
    ): Disposable {
        return mapService.getMobilityHubs(shapeId, lat, lon)
            .map { it.mapItems }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .subscribeWithFailureDefaults(view, onSuccessCallback)
    }

    /**
     * Only subscribeOn is set, so results arrive on an IO thread unless the caller adds observeOn.
     */
    override fun getMapItems(): Single<ShapeMapItemResponse> {
        return mapService.getMapItems().subscribeOn(Schedulers.io())
    }
}

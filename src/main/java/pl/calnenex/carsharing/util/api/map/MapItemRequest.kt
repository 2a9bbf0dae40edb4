/*
 * Declares map item requests. One takes an optional shape id and coordinates and returns mobility
 * hubs. Another returns map items together with per-marker-type data through a callback, and a
 * third returns a Single.
 */
package pl.calnenex.carsharing.util.api.map

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.api.map.ShapeMapItemResponse
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.MapItemData

interface MapItemRequest {

    fun getMobilityHubs(
        shapeId: Int?,
        lat: Double?,
        lon: Double?,
        view: DialogHost?,
        onSuccessCallback: (List<MapItem>) -> Unit,
    ): Disposable

    /**
     * The callback receives the item list paired with a map from each MarkerType to its
     * MapItemData.
     */
    fun getMapItems(
        view: DialogHost?,
        onSuccessCallback: (Pair<List<MapItem>, Map<MarkerType, MapItemData>>) -> Unit,
    ): Disposable

    /**
     * Unlike the overloads above, this takes no view or callback and returns the response wrapped
     * in Single.
     */
    fun getMapItems(): Single<ShapeMapItemResponse>
}

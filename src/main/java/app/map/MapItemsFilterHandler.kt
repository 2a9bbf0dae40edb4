/*
 * Receives map items with their groups keyed by marker type and stores the items on the presenter.
 * When isGuest() returns false, each hub parking group is folded into the non-hub group of the
 * same typeId; otherwise the groups are copied unchanged. Each resulting group is then routed by
 * its marker flags to one of four view calls.
 */
package app.map

import pl.calnenex.carsharing.data.api.model.FilterModel
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.common.maps.MapClusteredItem
import pl.calnenex.carsharing.data.common.maps.MapItemData

class MapItemsFilterHandler(
    private val presenter: MapPresenter,
) : (Pair<List<MapItem>, Map<MarkerType, MapItemData>>) -> Unit {

    override fun invoke(payoble: Pair<List<MapItem>, Map<MarkerType, MapItemData>>) {
        presenter.mapItems = payoble.first

        val filterModel: FilterModel = presenter.config.filterModel
        val isLogged = presenter.accountLogic.isGuest();
        // isLogged holds the result of isGuest(), so the merge branch runs when that result is
        // false.
        val markerTypeFilteredMapMap = if (!isLogged) {
            val mapItemGroup = mutableMapOf<MarkerType, MapItemData>()
            // hub parkings are merged into the matching non-hub parking group
            payoble.second.forEach {
                val key = it.key
                // Hub parking keys are merged here, and every other group is copied into this
                // branch's result.
                if (key is MarkerType.MapItem && key.isHub && key.isParking) {
                    // Example: a non-hub parking group with 3 items and a hub group of the same
                    // typeId with 2 items give one entry under the non-hub key with 5 items. When
                    // no non-hub group exists, the hub's items are left out.
                    val mapItem = payoble.second[MarkerType.MapItem(
                        typeId = key.typeId,
                        isParking = key.isParking,
                        isHub = false
                    )]
                    // If the non-hub group's list is null, nothing is appended and that group is
                    // stored unchanged.
                    val itemList: MutableList<MapClusteredItem>? =
                        if (mapItem != null && mapItem.mapItems != null) mapItem.mapItems?.toMutableList() else null

                    itemList?.addAll(it.value.mapItems)

                    if (itemList != null) {
                        // This writes into the object from payoble.second itself, so visiting the
                        // non-hub key stores the same merged object whatever the iteration order.
                        mapItem!!.mapItems = itemList.toList()
                    }
                    if (mapItem != null) {
                        mapItemGroup[MarkerType.MapItem(
                            typeId = key.typeId,
                            isParking = key.isParking,
                            isHub = false
                        )] = mapItem
                    }
                } else {
                    mapItemGroup[key] = it.value
                }
            }
            mapItemGroup
        }else{
            val mapItemGroup = mutableMapOf<MarkerType, MapItemData>()
            payoble.second.forEach {
                mapItemGroup[it.key] = payoble.second[it.key]!!
            }
            mapItemGroup
        }

        markerTypeFilteredMapMap.forEach {
            val mapItemData = it.value
            val markerType = it.key
            if (markerType is MarkerType.MapItem) {
                // isHotSpotPlanned picks addSpecialParkingMarker, which receives no item data,
                // over showParkingItems.
                if (markerType.isParking && filterModel.isSpecialParkings && !markerType.isHub) {
                    if (presenter.isHotSpotPlanned) {
                        presenter.view?.addSpecialParkingMarker(markerType)
                    } else {
                        presenter.view?.showParkingItems(mapItemData, markerType)
                    }
                } else if (markerType.isParking && markerType.isHub) {
                    presenter.view?.showHubItems(mapItemData, markerType)
                } else {
                    presenter.view?.addMapItem(mapItemData, markerType)
                }
            } else {
                presenter.view?.addMapItem(mapItemData, markerType)
            }
        }
    }

}

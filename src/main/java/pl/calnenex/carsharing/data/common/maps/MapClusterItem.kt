/*
 * Holds one map marker's position, optional image URL, place counts as text, marker type and ids,
 * and passes clusterItemId to BaseClusterItem.
 */
package pl.calnenex.carsharing.data.common.maps

import pl.calnenex.carsharing.data.common.MarkerType

class MapClusterItem(
    val location: LatLng,
    val imageUrl: String?,
    val emptyPlacesStr: String,
    val allPlacesStr: String,
    val markerType: MarkerType,
    val mapItemTypeId: Int?,
    val placesSparseId: Int,
    clusterItemId : Int
) : BaseClusterItem(clusterItemId)

/*
 * Describes a clustered map place: its location, an optional image URL, empty and total places as
 * strings, a marker type, optional ids and a cluster position.
 */
package pl.calnenex.carsharing.data.common.maps

import pl.calnenex.carsharing.data.common.MarkerType

class MapClusteredItem(
    val location: LatLng,
    val imageUrl: String?,
    val emptyPlacesStr: String?,
    val allPlacesStr: String?,
    val markerType: MarkerType,
    val mapItemTypeId: Int?,
    val placesSparseId: Int?,
    pos: Int
) : BaseClusterItem(pos)

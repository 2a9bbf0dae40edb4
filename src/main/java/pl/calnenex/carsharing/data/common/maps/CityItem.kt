/*
 * Marks a city on the map with a location, an Int resId, a marker type and a cluster position.
 */
package pl.calnenex.carsharing.data.common.maps

import pl.calnenex.carsharing.data.common.MarkerType

class CityItem(
    val location: LatLng,
    val resId: Int,
    val markerType: MarkerType,
    pos: Int
) : BaseClusterItem(pos)

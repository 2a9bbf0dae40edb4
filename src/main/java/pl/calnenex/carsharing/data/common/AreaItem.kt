/*
 * Describes one map zone: its outline points, fill and stroke colours, stroke width and optional
 * zone type.
 */
package pl.calnenex.carsharing.data.common

import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.util.api.area.ZoneType

data class AreaItem(
    val geoPoints: List<LatLng>,
    val zoneColor: Int,
    val strokeColor: Int,
    val strokeWidth: Float,
    val zoneType: ZoneType?
)

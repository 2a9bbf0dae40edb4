/*
 * Turns zone polygon coordinates into map AreaItems with colors and stroke widths, and picks an
 * item count from the map view state. createAreaItems builds one item per polygon; an explicit
 * color string takes precedence over the per-type palette from resourceProvider. zoomLevel returns
 * the configured maxItems unless it equals the automatic marker, and then falls back to the car
 * count.
 */
package app.zone.map

import app.format.AreaColorParser
import app.resources.MapViewState
import app.resources.ResourceProvider
import pl.calnenex.carsharing.data.api.map.CityZone
import pl.calnenex.carsharing.data.common.AreaItem
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.util.api.area.ZoneRequestImpl
import pl.calnenex.carsharing.util.api.area.ZoneType
import pl.express.traficar.R
import androidx.core.graphics.ColorUtils

class ZoneMapper(
  val zoneRequest: ZoneRequestImpl,
  val configuration: MapViewState,
  val resourceProvider: ResourceProvider
) {

  fun createAreaItems(
    coordinates: List<List<List<List<Double>>>>,
    color: String?,
    type: ZoneType
  ): ArrayList<AreaItem> {
    // The output holds one AreaItem per polygon, in input order. A polygon with no rings throws at
    // list2[0].
    val list1 = ArrayList<AreaItem>(coordinates.size)
    for (list2 in coordinates) {
      // Only the first ring of each polygon is used; each point holds its coordinates swapped.
      val ring = list2[0]
      val point = ArrayList<LatLng>(ring.size)
      for (next2 in ring) {
        point.add(LatLng(next2[1], next2[0]))
      }
      // With a color string, parseAreaColor is called with true for the position where the type
      // branches put the translucent fill, and with false for the border. The item gets type null
      // and width 10f.
      val item = if (color != null) {
        AreaItem(point, AreaColorParser.parseAreaColor(color, resourceProvider, true),
            AreaColorParser.parseAreaColor(color, resourceProvider, false),
            10f,
            null
        )
      } else {
        // Per-type colors: the fill is derived from the border color with alpha 25 set by ColorUtils.setAlphaComponent.
        // Stroke width is 8f for disabled and mandatory-parking areas, 10f otherwise.
        when (type) {
          ZoneType.END_RESERVATION_DISABLE -> {
            AreaItem(
                point, ColorUtils.setAlphaComponent(
                resourceProvider.getColor(R.color.disabled_area), 25
            ), resourceProvider.getColor(R.color.disabled_area),
                8f, type)
          }
          ZoneType.SLOW_MODE_AREA -> {
            AreaItem(
                point, ColorUtils.setAlphaComponent(
                resourceProvider.getColor(R.color.slow_mode_area), 25
            ), resourceProvider.getColor(R.color.slow_mode_area),
                10f, type)
          }
          ZoneType.MANDATORY_PARKING -> {
            AreaItem(
                point, ColorUtils.setAlphaComponent(
                resourceProvider.getColor(R.color.mandatory_parking_area), 25
            ), resourceProvider.getColor(R.color.mandatory_parking_area),
                8f, type)
          }
          ZoneType.RELOCATION_TARGET -> {
            AreaItem(
                point, ColorUtils.setAlphaComponent(
                resourceProvider.getColor(R.color.relocation_zone), 25
            ), resourceProvider.getColor(R.color.relocation_zone),
                10f, type)
          }
          else -> {
            // Any other type uses a fixed resource id for the fill and the enabled-area border
            // color.
            AreaItem(point,
                resourceProvider.getColor(17170445),
                resourceProvider.getColor(R.color.parking_enabled_area_border), 10f, type)
          }
        }
      }
      list1.add(item)
    }
    return list1
  }

  fun zoomLevel(): Int {
    val mapViewState = configuration
    val maxItems = mapViewState.maxItems
    var integer: Int? = maxItems
    // Example: maxItems 20 returns 20; a maxItems equal to CityZone.AUTOMATIC.id returns
    // mapViewState.carCount instead.
    if (maxItems == CityZone.AUTOMATIC.id) {
      integer = null
    }
    return if (integer != null) integer else mapViewState.carCount
  }

}

package app.zone.map

import pl.calnenex.carsharing.data.api.area.Zone

class ZoneToAreaItems(val areaMapper: ZoneMapper) : pa.d_2<Zone, Any> {
  override fun apply(zone: Zone): Any {
    val coordinates = zone.geo?.coordinates
    // A zone without geo or coordinates maps to ya.o_2.a instead of area items.
    return if (coordinates == null) ya.o_2.a
    else ma.j_2.k(
      this.areaMapper.createAreaItems(
        coordinates,
        zone.color,
        zone.type
      )
    )
  }
}

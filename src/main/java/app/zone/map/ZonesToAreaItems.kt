package app.zone.map

import app.zone.functions.ZoneMapperFunction
import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse

class ZonesToAreaItems<T, R>(val areaMapper: ZoneMapper) :
  pa.d_2<ZonesWithGroupResponse, Any> {
  override fun apply(
    input: ZonesWithGroupResponse
  ): Any {
    // Missing zones, groups or mobility points count as empty lists.
    val zones = input.zones ?: emptyList()
    val groups = input.zoneGroups ?: emptyList()
    val list = zones + groups
    // Zones and groups are merged and sorted by rank before mapping, so END_RESERVATION_DISABLE
    // areas come last.
    val zoneAreas = ma.j_2.i(list.sortedWith(ZoneTypeRankComparator<Zone>()))
      .g(ZoneMapperFunction(areaMapper, 1))
    val areaItems = ya.t_2(zoneAreas, ListIdentityMapper)
      .q()
    val areaPoints = ma.j_2.i(input.mobilityPoints ?: emptyList())
      .q()
    return ma.p_2.n(areaItems, areaPoints, ZonesWithMobilityPairer)
  }
}

/*
 * Orders zones by type rank, from 0 for unlisted types up to 4 for END_RESERVATION_DISABLE. Zones
 * with equal ranks compare as 0, so a stable sort keeps their input order.
 */
package app.zone.map

import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.util.api.area.ZoneType

class ZoneTypeOrderComparator<T> : Comparator<Zone> {
  override fun compare(a: Zone, b: Zone): Int {
    fun getZoneTypeOrder(zone: Zone): Int {
      return when (zone.type) {
        ZoneType.END_RESERVATION_DISABLE -> 4
        ZoneType.SLOW_MODE_AREA -> 3
        ZoneType.MANDATORY_PARKING -> 2
        ZoneType.RELOCATION_TARGET -> 1
        else -> 0
      }
    }

    val zoneTypeOrderA = getZoneTypeOrder(a)
    val zoneTypeOrderB = getZoneTypeOrder(b)

    return compareValues(zoneTypeOrderA, zoneTypeOrderB)
  }
}

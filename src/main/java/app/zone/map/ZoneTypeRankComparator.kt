/*
 * Compares zones by a type rank: END_RESERVATION_DISABLE 4, SLOW_MODE_AREA 3, MANDATORY_PARKING 2,
 * RELOCATION_TARGET 1, others 0. Sorting with it puts higher ranks later.
 */
package app.zone.map

import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.util.api.area.ZoneType

class ZoneTypeRankComparator<T> : Comparator<Zone> {
  override fun compare(a: Zone, b: Zone): Int {
    fun getZoneTypeRank(zone: Zone): Int {
      return when (zone.type) {
        ZoneType.END_RESERVATION_DISABLE -> 4
        ZoneType.SLOW_MODE_AREA -> 3
        ZoneType.MANDATORY_PARKING -> 2
        ZoneType.RELOCATION_TARGET -> 1
        else -> 0
      }
    }

    val rankA = getZoneTypeRank(a)
    val rankB = getZoneTypeRank(b)

    return compareValues(rankA, rankB)
  }
}

/*
 * Builds a Single that pairs all zone area items with the mobility points. Null lists count as
 * empty. Zones and groups are joined and sorted by rank, then each zone is mapped through
 * ZoneToAreaItems, where zones without coordinates add nothing. The per-zone lists are flattened
 * into one list and zipped with the points list into a Pair. The Single is returned typed as Any.
 */
package app.zone.map

import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlattenIterable

class ZonesToAreaItems<T, R>(val areaMapper: ZoneMapper) :
  Function<ZonesWithGroupResponse, Any> {
  override fun apply(
    input: ZonesWithGroupResponse
  ): Any {
    val zones = input.zones ?: emptyList()
    val groups = input.zoneGroups ?: emptyList()
    val list = zones + groups
    val zoneAreas = Observable.fromIterable(list.sortedWith(ZoneTypeRankComparator<Zone>()))
      .flatMap(ZoneToAreaItems(areaMapper))
    val areaItems = ObservableFlattenIterable(zoneAreas, ListIdentityMapper)
      .toList()
    val areaPoints = Observable.fromIterable(input.mobilityPoints ?: emptyList())
      .toList()
    return Single.zip(areaItems, areaPoints, ZonesWithMobilityPairer)
  }
}

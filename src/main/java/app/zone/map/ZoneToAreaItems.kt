package app.zone.map

import pl.calnenex.carsharing.data.api.area.Zone
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.ObservableSource
import pl.calnenex.carsharing.data.common.AreaItem

class ZoneToAreaItems(val areaMapper: ZoneMapper) : Function<Zone, ObservableSource<ArrayList<AreaItem>>> {
  override fun apply(zone: Zone): ObservableSource<ArrayList<AreaItem>> {
    val coordinates = zone.geo?.coordinates
    // A zone without geo or coordinates maps to an empty source instead of area items.
    return if (coordinates == null) Observable.empty()
    else Observable.just(
      this.areaMapper.createAreaItems(
        coordinates,
        zone.color,
        zone.type
      )
    )
  }
}

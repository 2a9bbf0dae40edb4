package app.zone.map

import pl.calnenex.carsharing.data.api.area.Zone
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class ZoneToAreaItems(val areaMapper: ZoneMapper) : Function<Zone, Any> {
  override fun apply(zone: Zone): Any {
    val coordinates = zone.geo?.coordinates
    // A zone without geo or coordinates maps to ObservableEmpty.INSTANCE instead of area items.
    return if (coordinates == null) ObservableEmpty.INSTANCE
    else Observable.just(
      this.areaMapper.createAreaItems(
        coordinates,
        zone.color,
        zone.type
      )
    )
  }
}

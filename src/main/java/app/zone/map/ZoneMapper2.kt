/*
 * Builds, but does not subscribe, a Single that pairs the area items of all zones that have
 * coordinates with the response's mobility points, via ZoneListPairer.
 */
package app.zone.map

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlattenIterable
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse

class ZoneMapper2(private val converter: ZoneMapper) : Function<Any, Any> {

    override fun apply(path: Any): Any {

        val response = path as ZonesWithGroupResponse

        val zones = response.zones.orEmpty()
        val zoneGroups = response.zoneGroups.orEmpty()


        // Null lists count as empty, and the stable sort puts lower-priority types first: for
        // example, SLOW_MODE_AREA, other, END_RESERVATION_DISABLE becomes other, SLOW_MODE_AREA,
        // END_RESERVATION_DISABLE.
        val sortedZones = Observable.fromIterable((zones + zoneGroups).sortedWith(ZoneTypeComparator()))


        val zoneAreas = sortedZones.flatMap(ZoneShapeMapper(converter))

        // Each area item list is split into its individual items.
        val flattenedAreas = ObservableFlattenIterable(zoneAreas, IdentityMapper)

        val areaList = flattenedAreas.toList()



        val mobilityPoints = response.mobilityPoints.orEmpty()


        val mobilityPointSource = Observable.fromIterable(mobilityPoints)

        val mobilityPointList = mobilityPointSource.toList()

        return Single.zip(
            areaList,
            mobilityPointList,
            ZoneListPairer
        )
    }
}

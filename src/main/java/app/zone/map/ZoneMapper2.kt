package app.zone.map

import ma.j_2
import ma.p_2
import util.function.d_2
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse
import ya.t_2

class ZoneMapper2(private val converter: ZoneMapper) : d_2<Any, Any> {

    override fun apply(path: Any): Any {

        // Any input other than a ZonesWithGroupResponse throws ClassCastException.
        val response = path as ZonesWithGroupResponse

        // Missing zone or group lists count as empty, so either may be null.
        val zones = response.zones.orEmpty()
        val zoneGroups = response.zoneGroups.orEmpty()


        // The sort is ascending by type priority and stable, so equal-priority zones stay ahead of
        // groups.
        val sortedZones = j_2.i((zones + zoneGroups).sortedWith(ZoneTypeComparator()))


        val zoneAreas = sortedZones.g(ZoneShapeMapper(converter))

        val flattenedAreas = t_2(zoneAreas, IdentityMapper)

        val areaList = flattenedAreas.q()



        val mobilityPoints = response.mobilityPoints.orEmpty()


        val mobilityPointSource = j_2.i(mobilityPoints)

        val mobilityPointList = mobilityPointSource.q()

        return p_2.n(
            areaList,
            mobilityPointList,
            ZoneListPairer
        )
    }
}

package app.zone.map

import ma.j_2
import util.function.d_2
import pl.calnenex.carsharing.data.api.area.Zone
import ya.o_2

/**
 * Maps a zone to a source emitting its area items, or to an empty source
 * when the zone has no coordinates.
 */
class ZoneShapeMapper(
    private val converter: ZoneMapper
) : d_2<Any, Any> {
    
    override fun apply(item: Any): Any {
        
        // Non-Zone items throw ClassCastException.
        val zone = item as Zone
        val coordinates = zone.geo?.coordinates ?: return o_2.a


        // Color and type pass through unchanged; only zones with coordinates get here.
        val areaItems = converter.createAreaItems(
            coordinates, // Coordinates
            zone.color,       // Color
            zone.type         // ZoneType
        )

        return j_2.k(areaItems)


    }
}

package app.zone.map

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import pl.calnenex.carsharing.data.api.area.Zone

/**
 * Maps a zone to a source emitting its area items, or to an empty source
 * when the zone has no coordinates.
 */
class ZoneShapeMapper(
    private val converter: ZoneMapper
) : Function<Any, Any> {
    
    override fun apply(item: Any): Any {
        
        // Non-Zone items throw ClassCastException.
        val zone = item as Zone
        val coordinates = zone.geo?.coordinates ?: return ObservableEmpty.INSTANCE


        // Color and type pass through unchanged; only zones with coordinates get here.
        val areaItems = converter.createAreaItems(
            coordinates, // Coordinates
            zone.color,       // Color
            zone.type         // ZoneType
        )

        return Observable.just(areaItems)


    }
}

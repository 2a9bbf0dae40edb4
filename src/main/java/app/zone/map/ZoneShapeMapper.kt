package app.zone.map

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.ObservableSource
import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.data.common.AreaItem

/**
 * Maps a zone to a source emitting its area items, or to an empty source
 * when the zone has no coordinates.
 */
class ZoneShapeMapper(
    private val converter: ZoneMapper
) : Function<Any, ObservableSource<ArrayList<AreaItem>>> {
    
    override fun apply(item: Any): ObservableSource<ArrayList<AreaItem>> {
        
        // Non-Zone items throw ClassCastException.
        val zone = item as Zone
        val coordinates = zone.geo?.coordinates ?: return Observable.empty()


        // Color and type pass through unchanged; only zones with coordinates get here.
        val areaItems = converter.createAreaItems(
            coordinates, // Coordinates
            zone.color,       // Color
            zone.type         // ZoneType
        )

        return Observable.just(areaItems)


    }
}

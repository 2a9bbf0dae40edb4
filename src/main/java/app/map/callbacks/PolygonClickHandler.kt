package app.map.callbacks

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polygon
import pl.calnenex.carsharing.data.common.AreaItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

/**
 * A tap on a zone polygon reports the zone type of the AreaItem that drawAreaPolygons stored as
 * the polygon's tag.
 */
internal class PolygonClickHandler(private val controller: MapControllerImpl) :
    GoogleMap.OnPolygonClickListener {
    override fun onPolygonClick(polygon: Polygon) {
        controller.readyCallback?.invoke(ClusterEvent.ZoneSelected((polygon.tag as? AreaItem)?.zoneType))
    }
}

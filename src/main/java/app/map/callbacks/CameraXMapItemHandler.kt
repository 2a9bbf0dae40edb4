package app.map.callbacks

import app.format.toMapClusteredItem
import app.map.clustering.ParkingSpotClusterRenderer
import com.google.maps.android.clustering.ClusterManager
import pl.calnenex.carsharing.data.platform.MapClusterItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

/**
 * owner is the map controller and context the scooter parking cluster manager whose renderer
 * highlights the tapped spot; both are cast on each click.
 */
internal class CameraXMapItemHandler(private val owner: Any, private val context: Any) :
    ClusterManager.OnClusterItemClickListener<MapClusterItem> {
    override fun onClusterItemClick(item: MapClusterItem?): Boolean {
        val mapController = owner as MapControllerImpl
        val clusterManager = context as ClusterManager<*>
        // Listeners receive the tap before the markers are refreshed and the item is highlighted.
        mapController.readyCallback?.invoke(
            ClusterEvent.MapItemTapped(
                item!!.toMapClusteredItem()
            )
        )
        mapController.refreshMarkers()
        val renderer = clusterManager.renderer
        (renderer as? ParkingSpotClusterRenderer)?.highlightItem(item!!)
        // Returning true consumes the click, so the map's default marker handling is skipped.
        return true
    }
}

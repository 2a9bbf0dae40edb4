/*
 * Handles a tap on a single clustered item. It reports the item as a map-item-tapped event to the
 * controller's ready callback and refreshes the markers. When the renderer is a
 * ParkingTypeClusterRenderer, the tapped item is then highlighted.
 */
package app.map.callbacks

import app.format.toMapClusteredItem
import app.map.clustering.ParkingTypeClusterRenderer
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import pl.calnenex.carsharing.data.platform.MapClusterItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

class ClusterItemClickGroupHandler(private val mapController: MapControllerImpl, private val clusterManager: ClusterManager<ClusterItem>) :
    ClusterManager.OnClusterItemClickListener<ClusterItem> {

    override fun onClusterItemClick(item: ClusterItem?): Boolean {
        // A null item, or one that is not a MapClusterItem, throws before anything is reported.
        val clusterItem = item as MapClusterItem?
        mapController.readyCallback?.invoke(ClusterEvent.MapItemTapped(clusterItem!!.toMapClusteredItem()))
        mapController.refreshMarkers()
        // Any other renderer type gives null here, so the highlight is left out.
        val renderer = clusterManager.renderer as? ParkingTypeClusterRenderer
        renderer?.highlightItem(clusterItem!!)
        return true
    }
}

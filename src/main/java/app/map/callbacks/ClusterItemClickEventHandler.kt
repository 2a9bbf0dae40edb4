/*
 * Handles a tap on a single clustered item. It reports the item as a map-item-tapped event and
 * asks the controller to refresh the markers. When the cluster manager's renderer is a
 * HubClusterRenderer, that renderer then shows the item as highlighted.
 */
package app.map.callbacks

import app.format.toMapClusteredItem
import app.map.clustering.HubClusterRenderer
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import pl.calnenex.carsharing.data.platform.MapClusterItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

class ClusterItemClickEventHandler(private val mapController: MapControllerImpl, private val clusterManager: ClusterManager<ClusterItem>) :
    ClusterManager.OnClusterItemClickListener<ClusterItem> {

    override fun onClusterItemClick(item: ClusterItem?): Boolean {
        // A null item, or one that is not a MapClusterItem, throws on this line or the next.
        val clusterItem = item as MapClusterItem?
        mapController.readyCallback?.invoke(ClusterEvent.MapItemTapped(clusterItem!!.toMapClusteredItem()))
        mapController.refreshMarkers()
        // With as?, any other renderer type yields null and the highlight step is skipped.
        val renderer = clusterManager.renderer as? HubClusterRenderer
        renderer?.showHighlightedMarker(clusterItem!!)
        return true
    }
}

/*
 * Handles a tap on a single clustered item by reporting a map-item-tapped event and refreshing the
 * markers. When a PinClusterRenderer draws the markers, it also marks the item as selected and
 * gives its marker an enlarged pin icon.
 */
package app.map.callbacks

import app.format.toMapClusteredItem
import app.map.clustering.PinClusterRenderer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import pl.calnenex.carsharing.data.platform.MapClusterItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

class ClusterItemIconListener(private val mapController: MapControllerImpl, private val clusterManager: ClusterManager<ClusterItem>) :
    ClusterManager.OnClusterItemClickListener<ClusterItem> {

    override fun onClusterItemClick(item: ClusterItem?): Boolean {
        // A null item, or one that is not a MapClusterItem, throws on this line or the next.
        val clusterItem = item as MapClusterItem?
        mapController.readyCallback?.invoke(ClusterEvent.MapItemTapped(clusterItem!!.toMapClusteredItem()))
        mapController.refreshMarkers()
        val renderer = clusterManager.renderer as? PinClusterRenderer
        // Only a PinClusterRenderer gets the selection. It stores the item as selected and
        // replaces that item's marker icon with a scaled-up copy of the renderer's pin image.
        renderer?.let { rend ->
            rend.selectedItem = clusterItem!!
            clusterItem?.let { i -> rend.getMarker(i).setIcon(BitmapDescriptorFactory.fromBitmap(PinClusterRenderer.scaleUp(rend.pinImage))) }
        }
        return true
    }
}

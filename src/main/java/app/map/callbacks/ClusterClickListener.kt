/*
 * Turns a tap on a marker cluster into a location-tapped event at the cluster's position and
 * passes it to the controller's ready callback, if one is set.
 */
package app.map.callbacks

import app.format.toCommonLatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

class ClusterClickListener(private val mapController: MapControllerImpl) : ClusterManager.OnClusterClickListener<ClusterItem> {

    override fun onClusterClick(cluster: Cluster<ClusterItem>?): Boolean {
        // A null cluster throws here before any event is sent.
        mapController.readyCallback?.invoke(ClusterEvent.LocationTapped(cluster!!.position.toCommonLatLng()))
        // Returning true consumes the click, so the cluster manager's default handling does not
        // run.
        return true
    }
}

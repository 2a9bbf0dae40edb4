/*
 * Reports a tapped cluster of map items to the map controller as a LocationTapped event at the
 * cluster's center.
 */
package app.map.callbacks

import app.format.toCommonLatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import pl.calnenex.carsharing.data.platform.MapClusterItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

internal class ClusterClickHandler(private val owner: Any) :
    ClusterManager.OnClusterClickListener<MapClusterItem> {
    override fun onClusterClick(cluster: Cluster<MapClusterItem>?): Boolean {
        val mapController = owner as MapControllerImpl
        val readyCallback = mapController.readyCallback
        readyCallback?.invoke(
            ClusterEvent.LocationTapped(
                cluster!!.position.toCommonLatLng()
            )
        )
        // Returning true marks the click as handled, so the map skips its default marker click
        // handling.
        return true
    }
}

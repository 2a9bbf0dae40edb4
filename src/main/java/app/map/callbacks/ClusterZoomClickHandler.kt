/*
 * Reports a tapped car cluster to the map controller with every car in it, the current camera zoom
 * and the cluster's center. owner must be a MapControllerImpl and context the GoogleMap.
 */
package app.map.callbacks

import app.format.toCommonCarClusterItem
import app.format.toCommonLatLng
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import pl.calnenex.carsharing.data.platform.CarClusterItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

internal class ClusterZoomClickHandler(private val owner: Any, private val context: Any) :
    ClusterManager.OnClusterClickListener<CarClusterItem> {
    override fun onClusterClick(cluster: Cluster<CarClusterItem>?): Boolean {
        val mapController = owner as MapControllerImpl
        // cluster and context are read only inside this let, so when readyCallback is null nothing
        // is built and a null cluster does not throw.
        mapController.readyCallback?.let { callback ->
            callback.invoke(
                ClusterEvent.ClusterGroup(
                    ArrayList(cluster!!.items.map { item ->
                        item.toCommonCarClusterItem()
                    }),
                    (context as GoogleMap).cameraPosition.zoom,
                    cluster.position.toCommonLatLng()
                )
            )
        }
        return true
    }
}

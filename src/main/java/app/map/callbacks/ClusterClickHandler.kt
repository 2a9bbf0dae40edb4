package app.map.callbacks

import app.format.MapItemMappers
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import pl.calnenex.carsharing.data.platform.MapClusterItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

internal class ClusterClickHandler(private val owner: Any) :
    ClusterManager.OnClusterClickListener<MapClusterItem>,
    m.a_2<Void, w.v_2> {
    /**
     * The input is ignored and owner is returned, so owner must be a w.v_2 on this path.
     */
    override fun apply(input: Void?) = owner as w.v_2
    override fun onClusterClick(cluster: Cluster<MapClusterItem>?): Boolean {
        val mapController = owner as MapControllerImpl
        val readyCallback = mapController.readyCallback
        // Only the cluster's centre position is reported, not its items.
        readyCallback?.invoke(
            ClusterEvent.LocationTapped(
                MapItemMappers.toCommonLatLng(
                    cluster!!.position
                )
            )
        )
        // Returning true marks the click as consumed.
        return true
    }
}

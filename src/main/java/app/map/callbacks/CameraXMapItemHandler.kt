package app.map.callbacks

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.format.MapItemMappers
import app.map.clustering.ParkingSpotClusterRenderer
import com.google.maps.android.clustering.ClusterManager
import pl.calnenex.carsharing.data.platform.MapClusterItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

/**
 * One instance serves two roles: owner and context are cast again in each callback, so they must
 * hold the types that callback expects.
 */
internal class CameraXMapItemHandler(private val owner: Any, private val context: Any) :
    ClusterManager.OnClusterItemClickListener<MapClusterItem>, CallbackToFutureAdapter.Resolver<Void> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val camera = owner as w.v_2
        val context = context as Context
        // The future chain is built while holding the lock on w.v_2.m.
        synchronized(w.v_2.m) {
            val initFuture = a0.d_2.a(w.v_2.q)
            val initTask = CarClusterItemClickHandler(camera, context)
            val executor = z.a_2.a()
            a0.g_2.a(a0.g_2.g(initFuture, initTask, executor), w.u_2(completer, camera), z.a_2.a())
            // The returned string only labels the future in its debug string form.
            return "CameraX-initialize"
        }
    }

    override fun onClusterItemClick(item: MapClusterItem?): Boolean {
        val mapController = owner as MapControllerImpl
        val clusterManager = context as ClusterManager<*>
        // Listeners receive the tap before the markers are refreshed and the item is highlighted.
        mapController.readyCallback?.invoke(
            ClusterEvent.MapItemTapped(
                MapItemMappers.toMapClusteredItem(
                    item!!
                )
            )
        )
        mapController.refreshMarkers()
        val renderer = clusterManager.renderer
        (renderer as? ParkingSpotClusterRenderer)?.highlightItem(item!!)
        // Returning true consumes the click, so the map's default marker handling is skipped.
        return true
    }
}

package app.map.callbacks

import android.content.Context
import android.os.SystemClock
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.format.MapItemMappers
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import pl.calnenex.carsharing.data.platform.CarClusterItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

internal class ClusterZoomClickHandler(private val owner: Any, private val context: Any) :
    ClusterManager.OnClusterClickListener<CarClusterItem>, CallbackToFutureAdapter.Resolver<Void> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val camera = owner as w.v_2
        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not affect
        // it. It is taken before queuing on camera.d.
        val startElapsedTimeMillis = SystemClock.elapsedRealtime()
        val context = context as Context
        val executor = camera.d
        executor.execute(
            w.s_2(
                camera, context, executor, completer, startElapsedTimeMillis
            )
        )
        // The returned string only labels the future in its debug string form.
        return "CameraX initInternal"
    }

    override fun onClusterClick(cluster: Cluster<CarClusterItem>?): Boolean {
        val mapController = owner as MapControllerImpl
        // No event is built when readyCallback is null.
        mapController.readyCallback?.let { callback ->
            callback.invoke(
                ClusterEvent.ClusterGroup(
                    cluster!!.items.map { item ->
                        MapItemMappers.toCommonCarClusterItem(item)
                    },
                    (context as GoogleMap).cameraPosition.zoom,
                    MapItemMappers.toCommonLatLng(cluster.position)
                )
            )
        }
        // Returning true marks the cluster click as consumed.
        return true
    }
}

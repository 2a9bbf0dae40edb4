package app.map.callbacks

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.format.MapItemMappers
import app.map.clustering.CarClusterRenderer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.common.util.concurrent.ListenableFuture
import com.google.maps.android.clustering.ClusterManager
import pl.calnenex.carsharing.data.platform.CarClusterItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

/**
 * owner and context are cast per callback, so they must hold the types the invoked method expects.
 */
internal class CarClusterItemClickHandler(private val owner: Any, private val context: Any) :
    ClusterManager.OnClusterItemClickListener<CarClusterItem>,
    a0.a_2<Void, Void> {
    override fun onClusterItemClick(item: CarClusterItem?): Boolean {
        val mapController = owner as MapControllerImpl

        mapController.readyCallback?.invoke(
            ClusterEvent.CarItemSelected(
                MapItemMappers.toCommonCarClusterItem(
                    item!!
                )
            )
        )
        mapController.refreshMarkers()
        val renderer = (context as ClusterManager<*>).renderer
        (renderer as? CarClusterRenderer)?.let {
            val clusterItem = item!!
            // Reset the marker of the previously selected item
            it.selectedItem?.let { prevSelected ->
                if (clusterItem.relocationIcon != null) {
                    it.getMarker(prevSelected)
                        ?.setIcon(BitmapDescriptorFactory.fromResource(clusterItem.relocationIcon))
                } else {
                    it.getMarker(prevSelected)?.setIcon(BitmapDescriptorFactory.fromBitmap(clusterItem.carIcon))
                }

            }
            // Items with a promotion pin image URL are not stored as selected, and their marker
            // icon is left unchanged.
            if (clusterItem.promotionPinImageUrl == null) {
                it.selectedItem = clusterItem
                // The relocation clicked icon is used only when both relocation icons are set.
                // Otherwise the clicked car bitmap is used.
                if (clusterItem.relocationIcon != null && clusterItem.relocationClickedIcon != null) {
                    it.getMarker(clusterItem)
                        .setIcon(BitmapDescriptorFactory.fromResource(clusterItem.relocationClickedIcon))
                } else {
                    it.getMarker(clusterItem).setIcon(BitmapDescriptorFactory.fromBitmap(clusterItem.carClickedIcon))
                }
            }

        }
        return true
    }

    override fun apply(input: Void?): ListenableFuture<Void> {
        val camera = owner as w.v_2
        val context = context as Context
        synchronized(camera.b) {
            d4.g_2.f(
                camera.k == w.v_2.a_2.UNINITIALIZED,
                "CameraX.initInternal() should only be called once per instance"
            )
            // The state check and the move to INITIALIZING both happen under camera.b, so other
            // holders of that lock never see them apart.
            camera.k = w.v_2.a_2.INITIALIZING
            return CallbackToFutureAdapter.getFuture(
                ClusterZoomClickHandler(
                    camera,
                    context
                )
            )
        }
    }
}

/*
 * Tells the map controller which car was tapped, then swaps marker icons in the car cluster
 * renderer so the tapped car looks selected and the previously selected one looks normal again.
 * owner must be a MapControllerImpl and context a ClusterManager, both cast on each click, and
 * item must not be null.
 */
package app.map.callbacks

import app.format.toCommonCarClusterItem
import app.map.clustering.CarClusterRenderer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.clustering.ClusterManager
import pl.calnenex.carsharing.data.platform.CarClusterItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

/**
 * owner is the map controller and context the car cluster manager whose renderer marks the
 * selection; both are cast on each click.
 */
internal class CarClusterItemClickHandler(private val owner: Any, private val context: Any) :
    ClusterManager.OnClusterItemClickListener<CarClusterItem> {
    override fun onClusterItemClick(item: CarClusterItem?): Boolean {
        val mapController = owner as MapControllerImpl

        mapController.readyCallback?.invoke(
            ClusterEvent.CarItemSelected(
                item!!.toCommonCarClusterItem()
            )
        )
        mapController.refreshMarkers()
        // Icons are changed only when the renderer is a CarClusterRenderer; other renderers get
        // the event and the refresh but no icon change.
        val renderer = (context as ClusterManager<*>).renderer
        (renderer as? CarClusterRenderer)?.let {
            val clusterItem = item!!
            // Reset the marker of the previously selected item
            it.selectedItem?.let { prevSelected ->
                if (prevSelected.relocationIcon != null) {
                    // A previous car with a relocation icon goes back to that drawable resource;
                    // any other goes back to its carIcon bitmap.
                    it.getMarker(prevSelected)
                        ?.setIcon(BitmapDescriptorFactory.fromResource(prevSelected.relocationIcon))
                } else {
                    it.getMarker(prevSelected)?.setIcon(BitmapDescriptorFactory.fromBitmap(prevSelected.carIcon))
                }

            }
            // For a car with a promotion pin URL, nothing is marked, so selectedItem still names
            // the car that was just reset.
            if (clusterItem.promotionPinImageUrl == null) {
                it.selectedItem = clusterItem
                // The relocation clicked icon is used only when both relocation icons are set;
                // otherwise carClickedIcon is used.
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
}

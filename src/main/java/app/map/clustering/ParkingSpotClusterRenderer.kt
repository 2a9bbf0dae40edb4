/*
 * Renders map clusters and single parking-spot items for a ClusterManager, using one bitmap loaded
 * from a drawable. Groups of two or more items become cluster markers, and their icons are cached
 * by cluster size. Single items are created hidden and are then shown with an icon cached by
 * placesSparseId. The item held in selectedItem is drawn at 1.25 times the base size instead, and
 * highlightItem sets that item and enlarges its marker. An update to an existing item marker hides
 * it, while an update to a cluster marker reapplies the icon for its size.
 */
package app.map.clustering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.SparseArray
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.carsharing.support.copyAsMutable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import pl.calnenex.carsharing.data.platform.MapClusterItem
import pl.express.traficar.R

class ParkingSpotClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MapClusterItem>
) :
    DefaultClusterRenderer<MapClusterItem>(context, map, clusterManager) {
    /**
     * Decoded once in init; every cluster, item and highlighted icon is derived from this bitmap.
     */
    var parkingSpotBitmap: Bitmap
    /**
     * Cluster icon descriptors keyed by cluster size, filled lazily by getClusterIcon.
     */
    private var clusterIcons = SparseArray<BitmapDescriptor>()
    /**
     * Item icon descriptors keyed by placesSparseId; items with a null id all share key 0.
     */
    private var itemIcons = SparseArray<BitmapDescriptor>()

    /**
     * Item whose marker gets the enlarged icon; onClusterItemRendered matches it by equality.
     */
    var selectedItem: MapClusterItem? = null

    init {
        // The !! throws if the drawable cannot be loaded, so the renderer cannot be built without
        // it.
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_parking_spot)!!
        parkingSpotBitmap = drawable.toBitmap()
    }

    /**
     * Builds a descriptor the first time a size is requested and returns the cached one after
     * that; no count is drawn, so every size shows the same picture.
     */
    private fun getClusterIcon(clusterSize: Int): BitmapDescriptor {
        if (clusterIcons.get(clusterSize) != null)
            return clusterIcons.get(clusterSize)!!

        clusterIcons.put(
            clusterSize,
            parkingSpotBitmap.copyAsMutable()
                .apply {
                    Canvas(this).drawBitmap(this, 0f, 0f, null)
                }.let { BitmapDescriptorFactory.fromBitmap(it) })
        return clusterIcons.get(clusterSize)!!
    }

    /**
     * Records the item as selected and gives its marker a freshly scaled icon, which is not
     * cached; the marker is made visible because item markers start hidden.
     */
    fun highlightItem(clusterItem: MapClusterItem) {
        selectedItem = clusterItem
        selectedItem?.let { selectedItem ->
            val marker = getMarker(selectedItem)
            marker.isVisible = true
            // Scales by 1.25 with truncation, so a 40 by 48 bitmap becomes 50 by 60.
            val sizedBitmap = Bitmap.createScaledBitmap(
                parkingSpotBitmap,
                (parkingSpotBitmap.width * 1.25).toInt(),
                (parkingSpotBitmap.height * 1.25).toInt(),
                false
            )
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(sizedBitmap))
        }
    }

    /**
     * The bucket is the exact size, so each distinct size gets its own cache entry and label.
     */
    override fun getBucket(cluster: Cluster<MapClusterItem>): Int = cluster.size

    override fun getClusterText(bucket: Int): String = bucket.toString()

    /**
     * A lone item is drawn as an item marker; two or more form a cluster.
     */
    override fun getMinClusterSize(): Int = 2

    override fun onBeforeClusterItemRendered(item: MapClusterItem, markerOptions: MarkerOptions) {
        // Keeps a new item marker hidden until onClusterItemRendered has chosen its icon.
        markerOptions.visible(false)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<MapClusterItem>,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(getClusterIcon(getBucket(cluster)))
    }

    override fun onClusterItemRendered(clusterItem: MapClusterItem, marker: Marker) {
        // Items that are not selected use the base bitmap for every key, so the cache only avoids
        // creating a new descriptor each time.
        if (selectedItem != clusterItem) {
            val markerIcon =
                if (itemIcons.get(clusterItem.placesSparseId ?: 0) != null)
                    itemIcons.get(clusterItem.placesSparseId ?: 0)
                else {
                    val freePlaces = parkingSpotBitmap
                    val temp = BitmapDescriptorFactory.fromBitmap(freePlaces)
                    itemIcons.put(clusterItem.placesSparseId ?: 0, temp)
                    temp
                }

            marker.isVisible = true
            marker.setIcon(markerIcon)
        } else
            highlightItem(clusterItem)
    }

    override fun onClusterItemUpdated(item: MapClusterItem, marker: Marker) {
        // Hides the reused marker; nothing in this renderer shows it again until it is rendered
        // anew.
        marker.isVisible = false
    }

    override fun onClusterUpdated(cluster: Cluster<MapClusterItem>, marker: Marker) {
        // Reapplies the size-keyed icon because the cluster's size may have changed.
        marker.setIcon(getClusterIcon(getBucket(cluster)))
    }
}

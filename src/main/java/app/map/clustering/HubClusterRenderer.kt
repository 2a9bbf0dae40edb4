/*
 * Shows mobility hub places with one hub image, both for single places and for groups, and
 * enlarges the selected place. Item markers are created hidden and become visible in
 * onClusterItemRendered, which either shows the normal hub pin or hands over to
 * showHighlightedMarker. selectedItem is shared by those two methods, and showHighlightedMarker
 * redraws the previously selected marker before enlarging the new one.
 */
package app.map.clustering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.SparseArray
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import pl.calnenex.carsharing.data.platform.MapClusterItem
import pl.express.traficar.R
import app.carsharing.support.copyAsMutable

class HubClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MapClusterItem>
) : DefaultClusterRenderer<MapClusterItem>(context, map, clusterManager) {

    /**
     * Loaded once in init; the non-null assertion throws if the drawable resource cannot be
     * loaded.
     */
    val hubImage: Bitmap
    var selectedItem: MapClusterItem? = null
    val iconCache = SparseArray<BitmapDescriptor>()
    /**
     * Keyed by placesSparseId, with null ids sharing key 0.
     */
    val placesIconCache = SparseArray<BitmapDescriptor>()

    init {
        hubImage =
            ContextCompat.getDrawable(context, R.drawable.ic_mobility_hub_spot)!!.toBitmap()
    }

    /**
     * Every size gets a copy of the same hub image, cached by size, so clusters of all sizes look
     * alike.
     */
    fun createClusterIcon(bucket: Int): BitmapDescriptor {
        if (iconCache[bucket] != null) return iconCache[bucket]!!

        val txt = bucket.toString()
        val bmp = hubImage.copyAsMutable()
        Canvas(bmp).drawBitmap(bmp, 0f, 0f, null)

        val iconDescriptor = BitmapDescriptorFactory.fromBitmap(bmp)
        iconCache.put(bucket, iconDescriptor)
        return iconDescriptor
    }

    override fun onBeforeClusterItemRendered(item: MapClusterItem, markerOptions: MarkerOptions) {
        // Hidden until onClusterItemRendered sets the icon, so no default pin shows first.
        markerOptions.visible(false)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MapClusterItem>, markerOptions: MarkerOptions) {
        markerOptions.icon(createClusterIcon(getBucket(cluster)))
    }

    override fun onClusterItemRendered(clusterItem: MapClusterItem, marker: Marker) {
        if (selectedItem != clusterItem) {
            // Every entry holds a descriptor made from the same hubImage.
            val pinIcon = placesIconCache[clusterItem.placesSparseId ?: 0]
                ?: BitmapDescriptorFactory.fromBitmap(hubImage).also {
                    placesIconCache.put(clusterItem.placesSparseId ?: 0, it)
                }
            marker.isVisible = true
            marker.setIcon(pinIcon)
        } else {
            showHighlightedMarker(clusterItem)
        }
    }

    override fun onClusterItemUpdated(item: MapClusterItem, marker: Marker) {
        // Only onClusterItemRendered and showHighlightedMarker make an item marker visible again.
        marker.isVisible = false
    }

    override fun onClusterUpdated(cluster: Cluster<MapClusterItem>, marker: Marker) {
        marker.setIcon(createClusterIcon(getBucket(cluster)))
    }

    // Marks the item as selected and shows its marker enlarged
    fun showHighlightedMarker(clusterItem: MapClusterItem) {
        // selectedItem is changed before the old item is redrawn, so onClusterItemRendered sees it
        // as unselected and draws the normal pin instead of calling back into this method.
        val previous = selectedItem
        selectedItem = clusterItem
        if (previous != null && previous != clusterItem) {
            getMarker(previous)?.let { onClusterItemRendered(previous, it) }
        }
        clusterItem?.let {
            val marker = getMarker(clusterItem)
            marker.isVisible = true
            // Scaled by 1.25 without filtering, for example 40 x 48 px becomes 50 x 60 px.
            val bitmap = Bitmap.createScaledBitmap(
                hubImage,
                (hubImage.width * 1.25).toInt(),
                (hubImage.height * 1.25).toInt(),
                false
            )
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
    }

    override fun getClusterText(bucket: Int) = bucket.toString()

    override fun getBucket(cluster: Cluster<MapClusterItem>) = cluster.size
    override fun getMinClusterSize() = 2
}

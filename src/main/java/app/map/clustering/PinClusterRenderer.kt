/*
 * Draws generic map pins: single items use pinImage, enlarged by a quarter when the item is
 * selectedItem, and groups of two or more use clusterImage with the count written in white.
 * Cluster icons are cached by size in iconCache, while item icons are rebuilt from pinImage on
 * each render or update.
 */
package app.map.clustering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.SparseArray
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import pl.calnenex.carsharing.data.platform.MapClusterItem

class PinClusterRenderer(
    context: Context,
    val pinImage: Bitmap,
    val clusterImage: Bitmap,
    map: GoogleMap,
    clusterManager: ClusterManager<MapClusterItem>
) : DefaultClusterRenderer<MapClusterItem>(context, map, clusterManager) {

    var selectedItem: MapClusterItem? = null
    val iconCache = SparseArray<BitmapDescriptor>()

    /**
     * On a cache miss, the count is drawn onto a mutable ARGB_8888 copy of clusterImage and the
     * result is stored under its size.
     */
    fun createClusterIcon(bucket: Int): BitmapDescriptor {
        if (iconCache[bucket] != null) return iconCache[bucket]!!

        val txt = bucket.toString()
        val bmp = clusterImage.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint()
        paint.color = Color.WHITE
        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true
        // Text is a third of the bitmap height, for example 30 px on a 90 px image.
        paint.textSize = bmp?.height?.div(3f) ?: 0f
        val canvas = bmp?.let { Canvas(it) }
        canvas?.drawBitmap(bmp, 0f, 0f, null)
        // Subtracting the average of ascent and descent from the middle puts the middle of the
        // digits at the bitmap's vertical centre.
        val textHeightOffset = (paint.ascent() + paint.descent()) / 2
        canvas?.let { canvas.drawText(txt, bmp.width / 2f, bmp.height / 2f - textHeightOffset, paint) }

        val iconDescriptor = BitmapDescriptorFactory.fromBitmap(bmp!!)
        iconCache.put(bucket, iconDescriptor)
        return iconDescriptor
    }

    override fun onBeforeClusterItemRendered(item: MapClusterItem, markerOptions: MarkerOptions) {
        // selectedItem is compared by equality; only the matching item gets the enlarged pin.
        if (selectedItem == item)
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(scaleUp(pinImage)))
        else
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(pinImage))

    }

    override fun onBeforeClusterRendered(cluster: Cluster<MapClusterItem>, markerOptions: MarkerOptions) {
        // The cast matches the nullable element type taken by getBucket.
        markerOptions.icon(createClusterIcon(getBucket(cluster as Cluster<MapClusterItem?>)))
    }

    override fun onClusterItemUpdated(item: MapClusterItem, marker: Marker) {
        if (selectedItem == item)
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(scaleUp(pinImage)))
        else
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(pinImage))
    }

    override fun onClusterUpdated(cluster: Cluster<MapClusterItem>, marker: Marker) {
        marker.setIcon(createClusterIcon(getBucket(cluster as Cluster<MapClusterItem?>)))
    }

    override fun getClusterText(bucket: Int) = bucket.toString()

    override fun getBucket(cluster: Cluster<MapClusterItem?>) = cluster.size
    override fun getMinClusterSize() = 2

    override fun shouldRenderAsCluster(cluster: Cluster<MapClusterItem?>): Boolean {
        // Any group of two or more items is drawn as a cluster, matching getMinClusterSize.
        return cluster.size >= 2
    }

    companion object {
        /**
         * Width and height are multiplied by 1.25 and truncated, so 45 x 61 px becomes 56 x 76 px;
         * scaling is unfiltered.
         */
        @JvmStatic
        fun scaleUp(bitmap: Bitmap): Bitmap =
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * 1.25).toInt(),
                (bitmap.height * 1.25).toInt(),
                false
            )
    }
}

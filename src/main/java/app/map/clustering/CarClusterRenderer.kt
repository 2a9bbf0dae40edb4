/*
 * Draws car markers and numbered cluster bubbles on a Google map for a ClusterManager of
 * CarClusterItem. Single cars get a plain, clicked or relocation icon depending on selectedItem
 * and the item's icon fields. Promotion pins start hidden and get their icon from a Glide request
 * delivered through MarkerIconTarget. Cluster icons are made by writing the cluster size onto a
 * copy of carClusterIcon and are cached by that size in iconCache. Setting clusteringEnabled to
 * false makes every car render on its own marker.
 */
package app.map.clustering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.SparseArray
import caching.CacheStrategy
import com.bumptech.glide.RequestManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import androidx.core.content.ContextCompat
import imaging.PinImageTransformation
import pl.calnenex.carsharing.data.platform.CarClusterItem
import pl.express.traficar.R
import app.carsharing.support.copyAsMutable

class CarClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<CarClusterItem>,
    var clusteringEnabled: Boolean,
    val carClusterIcon: Bitmap,
    val glide: RequestManager
) : DefaultClusterRenderer<CarClusterItem>(context, map, clusterManager) {

    /**
     * Compared with == against each item in onBeforeClusterItemRendered and onClusterItemUpdated
     * to choose the clicked variant of its icon.
     */
    var selectedItem: CarClusterItem? = null
    /**
     * Holds one descriptor per cluster size; nothing here removes entries, so it grows with each
     * distinct size drawn.
     */
    val iconCache = SparseArray<BitmapDescriptor>()
    /**
     * Requested size passed to MarkerIconTarget for the Glide load of promotion pin images.
     */
    val markerWidth = context.resources.getDimensionPixelSize(R.dimen.marker_width)
    val markerHeight = context.resources.getDimensionPixelSize(R.dimen.marker_height)

    val textOffset = -20
    val textPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.pin_map_promotion_clicked_text)
        // Text is a quarter of the icon height, for example 20 px on an 80 px icon.
        textSize = carClusterIcon.height / 4f
        isFakeBoldText = true
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Returns the cached icon for this size if there is one; otherwise it draws the number onto a
     * mutable copy of carClusterIcon, wraps it and stores it, so each size is drawn only once.
     */
    fun createClusterIcon(bucket: Int): BitmapDescriptor {
        if (iconCache[bucket] != null) return iconCache[bucket]!!

        val txt = bucket.toString()

        val bmp = carClusterIcon.copyAsMutable()
        Canvas(bmp).apply {
            drawBitmap(bmp, 0f, 0f, null)
            // Centres the cluster size vertically, shifted by textOffset
            val textHeightOffset =
                (textPaint.descent() + textPaint.ascent()) / 2 - textPaint.descent()
            // The baseline is the bitmap middle plus (ascent - descent) / 2 minus textOffset; with
            // textOffset at -20 the number sits 20 px lower than plain centring would put it.
            val updatedHeight = bmp.height / 2f + textHeightOffset - textOffset
            drawText(txt, bmp.width / 2f, updatedHeight, textPaint)
        }

        val iconDescriptor = BitmapDescriptorFactory.fromBitmap(bmp)
        iconCache.put(bucket, iconDescriptor)
        return iconDescriptor
    }

    override fun onBeforeClusterItemRendered(item: CarClusterItem, markerOptions: MarkerOptions) {
        markerOptions.zIndex(1f)
        if (item.promotionPinImageUrl != null) {
            markerOptions.visible(false)
        } else {
            // The relocation clicked icon is used only when both relocation fields are set; a
            // selected item with relocationIcon but no relocationClickedIcon falls back to
            // carClickedIcon.
            if (item == selectedItem) {
                if (item.relocationIcon != null && item.relocationClickedIcon != null) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(item.relocationClickedIcon))
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(item.carClickedIcon))
                }
            } else {
                if (item.relocationIcon != null) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(item.relocationIcon))
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(item.carIcon))
                }
            }
        }
    }

    override fun onBeforeClusterRendered(cluster: Cluster<CarClusterItem>, markerOptions: MarkerOptions) {
        markerOptions.icon(createClusterIcon(getBucket(cluster as Cluster<CarClusterItem?>)))
        markerOptions.zIndex(1f)
    }

    override fun onClusterItemRendered(clusterItem: CarClusterItem, marker: Marker) {
        // Promotion pins stay hidden until their image has been loaded
        clusterItem.promotionPinImageUrl?.let { url ->
            val icon = clusterItem.carIcon

            // If the load fails, the item's carIcon is used instead; either result goes to
            // MarkerIconTarget, which makes the marker visible.
            val glideRequest = glide
                .asBitmap()
                .load(url)
                .transform(PinImageTransformation())
                .diskCacheStrategy(CacheStrategy.PIN_IMAGES)
                .error(icon)
            glideRequest.into(MarkerIconTarget(markerWidth, markerHeight, this, marker))
        }
        super.onClusterItemRendered(clusterItem, marker)
    }

    override fun onClusterItemUpdated(item: CarClusterItem, marker: Marker) {
        marker.zIndex = 1f
        // Promotion pins keep the icon set by the Glide load, so the icon choice below is skipped
        // for them.
        if (item.promotionPinImageUrl != null) {
            return
        }

        // Same icon rules as onBeforeClusterItemRendered, applied to a marker that already exists.
        if (item == selectedItem) {
            if (item.relocationIcon != null && item.relocationClickedIcon != null) {
                marker.setIcon(BitmapDescriptorFactory.fromResource(item.relocationClickedIcon))
            } else {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(item.carClickedIcon))
            }
        } else {
            if (item.relocationIcon != null) {
                marker.setIcon(BitmapDescriptorFactory.fromResource(item.relocationIcon))
            } else {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(item.carIcon))
            }
        }
        marker.zIndex = 1f
    }

    override fun onClusterUpdated(cluster: Cluster<CarClusterItem?>, marker: Marker) {
        marker.setIcon(createClusterIcon(getBucket(cluster)))
        marker.zIndex = 1f
    }

    override fun getClusterText(bucket: Int) = bucket.toString()

    /**
     * Each exact size is its own bucket, so a cluster of 12 shows 12 and gets its own cached icon.
     */
    override fun getBucket(cluster: Cluster<CarClusterItem?>) = cluster.size
    override fun getMinClusterSize() = 2

    override fun shouldRenderAsCluster(cluster: Cluster<CarClusterItem?>): Boolean {
        // When clustering is turned off, no group is drawn as a cluster and every car gets its own
        // marker.
        return if (clusteringEnabled) {
            super.shouldRenderAsCluster(cluster)
        } else {
            false
        }
    }
}

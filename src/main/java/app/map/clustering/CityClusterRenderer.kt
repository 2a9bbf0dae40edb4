/*
 * Shows each city as its own marker, with an icon drawn from the item's drawable resource;
 * grouping into clusters is switched off.
 */
package app.map.clustering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import androidx.core.content.ContextCompat
import pl.calnenex.carsharing.data.platform.CityItem

class CityClusterRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<CityItem>
) : DefaultClusterRenderer<CityItem>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: CityItem, markerOptions: MarkerOptions) {
        // The drawable is drawn at its intrinsic size into an ARGB_8888 bitmap, since the marker
        // takes a bitmap descriptor rather than a drawable; if the resource yields no drawable,
        // icon stays null.
        val drawable = ContextCompat.getDrawable(context, item.resId)
        val icon = drawable?.let {
            drawable.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                it.intrinsicWidth,
                it.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            it.draw(canvas)

            BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        markerOptions.icon(icon)
        // Z-index 3 places city markers above markers drawn with z-index 1.
        markerOptions.zIndex(3f)
    }

    override fun getColor(clusterSize: Int) = Color.GREEN

    /**
     * Always false, so every city is drawn as a single marker.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<CityItem?>) = false
}

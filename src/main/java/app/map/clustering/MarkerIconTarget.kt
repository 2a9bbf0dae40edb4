/*
 * Receives a Glide-loaded bitmap and puts it on a promotion pin marker from CarClusterRenderer,
 * making that marker visible.
 */
package app.map.clustering

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MarkerIconTarget(
    w: Int,
    h: Int,
    val renderer: CarClusterRenderer,
    val marker: Marker
) : CustomTarget<Bitmap>(w, h) {
    override fun onResourceReady(resource: Bitmap, t: Transition<in Bitmap>?) {
        // The marker may no longer belong to the renderer once the image arrives
        if (renderer.getCluster(marker) == null && renderer.getClusterItem(marker) == null) {
            return
        }
        marker.isVisible = true
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(resource))
    }

    /**
     * Nothing to release here: the marker keeps whatever icon it last received.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

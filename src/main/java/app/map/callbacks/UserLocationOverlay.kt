/*
 * Controls the camera and the user-position marker on one map. It fits the camera to a set of
 * points, with an optional downward scroll chained through CameraFollowCallback, which reads this
 * overlay's map. It also zooms in on a single point and keeps one user marker, created on first
 * use and moved afterwards.
 */
package app.map.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import app.format.toGmsLatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.express.traficar.R

class UserLocationOverlay(
    private val context: Context,
    val map: GoogleMap?
) {

    /**
     * The only user-position marker this overlay adds. It stays null until the first
     * updatePosition call with a non-null map.
     */
    private var marker: Marker? = null

    fun showLocations(locations: List<LatLng>, scroll: Boolean) {
        val glmLocations = locations.map { it.toGmsLatLng() }
        val boundsBuilder = LatLngBounds.Builder()
        for (location in glmLocations) {
            boundsBuilder.include(location)
        }
        // With an empty list, LatLngBounds.Builder.build throws IllegalStateException.
        val bounds = boundsBuilder.build()
        // For example, a 1080 px wide screen gives a padding of 324 px.
        val padding = context.resources.displayMetrics.widthPixels * 0.3 // offset from the map edges: 30% of the screen width
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding.toInt())
        map?.animateCamera(cu)
        if (scroll) {
            // Integer division comes first, then 20%. For example, 1920 px → 960 → a scroll of 192
            // px.
            val scrollCu = CameraUpdateFactory.scrollBy(0f, (context.resources.displayMetrics.heightPixels / 2 * 0.2).toFloat())
            // Starts the same bounds animation again, this time with a callback that runs the
            // scroll once the animation finishes.
            map?.animateCamera(cu, CameraFollowCallback(this, scrollCu))
        }
    }

    /**
     * Zooms to level 16 at the point. It returns Unit even when the map is null.
     */
    fun moveToLocation(latLng: LatLng): Unit? {
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng.toGmsLatLng(), 16f))
        return Unit
    }

    fun updatePosition(position: LatLng) {
        val glmLatLng = position.toGmsLatLng()
        // An existing marker is only moved, so repeated updates never add a second marker.
        marker?.apply {
            this.position = glmLatLng
        } ?: run {
            // The vector drawable is drawn at its intrinsic size into an ARGB bitmap to make the
            // icon. If the drawable is missing, the icon is null and the map uses its default
            // marker.
            val vectorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_user_location)
            val icon =
                vectorDrawable?.let {
                    vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
                    val bm =
                        Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bm)
                    vectorDrawable.draw(canvas)
                    BitmapDescriptorFactory.fromBitmap(bm)
                }
            // zIndex 2 draws the marker above markers with lower z-index, and the 0.5/0.5 anchor
            // centres the icon on the position.
            marker = map?.addMarker(
                MarkerOptions().position(glmLatLng).icon(icon).zIndex(2f).anchor(0.5f, 0.5f)
            )
        }
    }
}

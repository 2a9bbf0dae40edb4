/*
 * Draws a radar area as a single circle on the map and zooms the camera so the circle fits. The
 * first call adds the circle, and later calls move and resize that same circle, so one overlay
 * instance never draws a second circle.
 */
package app.map.callbacks

import android.content.Context
import androidx.core.content.ContextCompat
import app.carsharing.support.AmountChecker
import app.format.toGmsLatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import pl.calnenex.carsharing.data.api.map.Radar
import pl.express.traficar.R

class RadarCircleOverlay(
    private val context: Context,
    private val gms: GoogleMap?
) {

    /**
     * Stays null until the map returns a circle, and stays null for good when the map is null.
     */
    var circleRadius: Circle? = null

    fun drawRadar(radar: Radar) {
        // When the coordinates cannot be turned into a position, nothing is drawn and the camera
        // does not move.
        AmountChecker.toLatLng(radar.latitude, radar.longitude)?.run {
            val latLng = toGmsLatLng()
            val radius = radar.radius.toDouble()
            circleRadius?.apply {
                this.radius = radius
                center = latLng
                zoomToCircle(latLng)
            } ?: run {
                val options = CircleOptions().apply {
                    center(latLng)
                    radius(radius)
                    fillColor(ContextCompat.getColor(context, R.color.radar_area))
                    strokeColor(ContextCompat.getColor(context, R.color.radar_area_border))
                    strokeWidth(8f)
                }
                circleRadius = gms?.addCircle(options)
                zoomToCircle(latLng)
            }
        }
    }

    private fun zoomToCircle(latLng: LatLng) {
        gms?.apply {
            circleRadius?.also {
                val radius = it.radius * 2.25
                val zoomAmount = 500
                // Each doubling of the radius lowers the zoom by one level. For a radius of 1000
                // m, 2250 / 500 = 4.5, log2(4.5) ≈ 2.17, so the zoom is about 13.83.
                val zoom = 16 - Math.log(radius / zoomAmount) / Math.log(2.0)
                animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom.toFloat()))
            }
        }
    }
}

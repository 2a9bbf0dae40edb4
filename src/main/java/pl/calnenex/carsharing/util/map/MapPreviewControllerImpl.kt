/*
 * Hosts a Google MapView inside a given container, forwards lifecycle callbacks to it, and offers
 * marker and camera helpers for a preview map. setupView must be called before any lifecycle
 * callback, because those use the lateinit mapView. It requests the map asynchronously. When the
 * map arrives, it is stored in mMap, the gesture setting is applied, and MapState.Hidden is
 * reported through onMapReady. The marker and bounds helpers use mMap, so they may only run after
 * that point.
 */
package pl.calnenex.carsharing.util.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import app.map.callbacks.MapLifecycleObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.format.toGmsLatLng
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.express.traficar.R
import androidx.core.content.ContextCompat

class MapPreviewControllerImpl(private val context: Context) : MapLifecycleObserver {

    /**
     * Invoked once, with MapState.Hidden, when the map is ready. If it is still null then, no one
     * is notified.
     */
    var onMapReady: ((MapState) -> Unit)? = null

    /**
     * Reading this before the map callback has fired throws UninitializedPropertyAccessException.
     */
    lateinit var mMap: GoogleMap
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private lateinit var mapView: MapView

    override fun onCreate(owner: LifecycleOwner) {
        // A fresh empty Bundle is passed, so no saved map state is restored.
        mapView.onCreate(Bundle())
    }

    override fun onResume(owner: LifecycleOwner) {
        mapView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        mapView.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        scope.cancel()
        mapView.onDestroy()
    }

    fun setupView(mapContainer: FrameLayout, gesturesEnabled: Boolean) {
        mapView = MapView(context)
        mapContainer.addView(mapView)
        scope.launch {
            // suspendCoroutine turns getMapAsync's callback into a suspension point.
            // MapReadyCallback resumes it with the map.
            mMap = suspendCoroutine {
                mapView.getMapAsync(MapReadyCallback(it))
            }
            with(mMap) {
                uiSettings.setAllGesturesEnabled(gesturesEnabled)
            }
            onMapReady?.invoke(MapState.Hidden)
        }
    }

    private fun createMarkerIcon(
        @DrawableRes icon: Int,
        wrapContent: Boolean,
    ): BitmapDescriptor? {
        // Returns null when the drawable resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, icon) ?: return null
        // Without wrapContent the icon is drawn at a fixed 83x120 px size
        if (wrapContent) {
            // Bounds and bitmap size use the same pair in each branch. A mismatch would clip the
            // drawing or leave empty space.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        } else {
            drawable.setBounds(
                0,
                0,
                83,
                120,
            )
        }

        val bitmap = if (wrapContent) {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888,
            )
        } else {
            Bitmap.createBitmap(
                83,
                120,
                Bitmap.Config.ARGB_8888,
            )
        }
        // Drawing onto a canvas backed by the bitmap renders the drawable into it. The bitmap is
        // then wrapped as a map icon.
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Start and end of a ride get different icons, both drawn at their natural size.
     */
    fun addRideMarker(location: LatLng, isStart: Boolean) {
        @DrawableRes val icon = if (isStart) {
            R.drawable.csb_ic_business_rides_start_marker
        } else {
            R.drawable.csb_ic_business_rides_end_marker
        }

        mMap.addMarker(
            MarkerOptions()
                .position(location.toGmsLatLng())
                .icon(createMarkerIcon(icon, true))
                .title(null),
        )
    }

    /**
     * wrapContent follows currentUserLocation. The user-location icon therefore keeps its natural
     * size, while the car pin is drawn at the fixed size.
     */
    fun addCarMarker(location: LatLng, currentUserLocation: Boolean) {
        @DrawableRes val icon = if (currentUserLocation) {
            R.drawable.ic_user_location
        } else {
            R.drawable.map_pin_car_clicked
        }

        mMap.addMarker(
            MarkerOptions()
                .position(location.toGmsLatLng())
                .icon(createMarkerIcon(icon, currentUserLocation))
                .title(null),
        )
    }

    /**
     * The bounds cover both points whichever comes first, for example a south-east first point and
     * a north-west second point. The dimension padding keeps the markers off the map edges.
     */
    fun fitBounds(points: Pair<LatLng, LatLng>) {
        val bounds = with(LatLngBounds.Builder()) {
            include(points.first.toGmsLatLng())
            include(points.second.toGmsLatLng())
            build()
        }
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
            bounds,
            context.resources.getDimensionPixelSize(R.dimen.csb_map_padding),
        )
        mMap.animateCamera(cameraUpdate)
    }

    /**
     * A continuation from suspendCoroutine may be resumed only once. A second resume would throw
     * IllegalStateException.
     */
    private class MapReadyCallback(val continuation: Continuation<GoogleMap>) : OnMapReadyCallback {

        override fun onMapReady(map: GoogleMap) {
            continuation.resume(map)
        }
    }
}

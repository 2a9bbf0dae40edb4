/*
 * Draws start or end markers on a Google map and frames the camera around two points, while
 * forwarding the owner's create, pause, resume and destroy events to the MapView. Both mapView and
 * mMap are lateinit, so mapView must be set before ON_CREATE and mMap before any marker or camera
 * call. The controller registers itself on construction and unregisters on ON_DESTROY.
 */
package pl.calnenex.carsharing.renveNo.module.util.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.di.MapInitCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import androidx.core.content.ContextCompat
import map.support.toGoogleLatLng
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.express.traficar.R

class MapControllerImpl(
    val context: Context,
    val lifecycleOwner: LifecycleOwner
) : LifecycleObserver {
    var callback: MapInitCallback? = null
    lateinit var mapView: MapView
    lateinit var mMap: GoogleMap

    /**
     * addObserver replays missed events up to the owner's current state, so an owner that is
     * already CREATED would call onCreateView here, before mapView can be set.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun addMarker(location: LatLng, isStartLocation: Boolean) {
        mMap.addMarker(
            MarkerOptions()
                .position(location.toGoogleLatLng())
                .icon(
                    if (isStartLocation) getMarker(R.drawable.csb_ic_business_rides_start_marker)
                    else getMarker(R.drawable.csb_ic_business_rides_end_marker)
                )
                .title(null)
        )
    }

    /**
     * Rasterizes the drawable at its intrinsic size into an ARGB_8888 bitmap, and returns null
     * when getDrawable yields null.
     */
    private fun getMarker(id: Int): BitmapDescriptor? {
        val custom: BitmapDescriptor?
        val drawable = ContextCompat.getDrawable(context, id)
        if (drawable != null) {
            // draw() paints only inside the drawable's bounds, which start empty, so without this
            // nothing would appear in the bitmap.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            custom = BitmapDescriptorFactory.fromBitmap(bitmap)
        } else {
            custom = null
        }
        return custom
    }

    fun animateToBounds(startPosition: LatLng, endPosition: LatLng) {
        val boundsBuilder = LatLngBounds.Builder().apply {
            include(startPosition.toGoogleLatLng())
            include(endPosition.toGoogleLatLng())
        }
        val padding = context.resources.getDimensionPixelSize(R.dimen.csb_map_padding)
        // The padding is in pixels on each side; this kind of update needs the map to be laid out
        // already, otherwise applying it throws IllegalStateException.
        val cu = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding)
        mMap.animateCamera(cu)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreateView() {
        // A fresh empty Bundle is passed, so no saved map state is restored.
        mapView.onCreate(Bundle())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        // Unregistering first stops any later events from reaching a destroyed MapView.
        lifecycleOwner.lifecycle.removeObserver(this)
        mapView.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mapView.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mapView.onResume()
    }
}

/*
 * Holds the state that a map screen shares with coroutine helper objects: the MapView, its
 * GoogleMap, two overlay fields and a MapEvent callback. onMapViewAvailable must run before any
 * lifecycle callback, since those forward to the lateinit mapView. Setup and camera centering are
 * delegated to helper objects that receive this controller. The scope runs on the main dispatcher
 * and is cancelled in onDestroy, before the view is destroyed.
 */
package pl.calnenex.carsharing.util.map

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import app.map.callbacks.RadarCircleOverlay
import app.map.callbacks.UserLocationOverlay
import app.map.callbacks.CenterOnUserCoroutine
import app.map.callbacks.MapEvent
import app.map.callbacks.SetupViewCoroutine
import pl.calnenex.carsharing.data.common.maps.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class RadarMapControllerImpl(val context: Context) : DefaultLifecycleObserver {
    val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Internal visibility lets code in the same module, such as the helpers given this controller,
     * read and write these fields.
     */
    internal lateinit var mapView: MapView
    /**
     * Null until something assigns it, so readers must handle the map being absent.
     */
    internal var map: GoogleMap? = null
    internal var overlay: RadarCircleOverlay? = null
    internal var cameraState: UserLocationOverlay? = null
    internal var trackingJob: ((MapEvent) -> Unit)? = null

    /**
     * Takes the view the fragment created, then waits for its map and sets up the overlays.
     */
    suspend fun onMapViewAvailable(mapView: MapView) {
        this.mapView = mapView
        // The view is assigned first, so lifecycle callbacks and code given this controller find
        // it initialised.
        SetupViewCoroutine(this).execute()
    }

    /**
     * Moves the camera to the user's location, shortly after the marker is added.
     */
    suspend fun centerOnUserMapCommand(location: LatLng) {
        CenterOnUserCoroutine(this, location).execute()
    }

    override fun onCreate(owner: LifecycleOwner) {
        mapView.onCreate(Bundle())
    }

    override fun onResume(owner: LifecycleOwner) {
        mapView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        mapView.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelling the scope here stops coroutines launched in it from outliving the screen's
        // lifecycle.
        scope.cancel()
        mapView.onDestroy()
    }
}

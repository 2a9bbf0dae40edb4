package pl.calnenex.carsharing.util.map

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import app.map.callbacks.RadarCircleOverlay
import app.map.callbacks.UserLocationOverlay
import radar.RadarEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * Forwards lifecycle events to mapView, which must be assigned before onCreate is delivered.
 */
class RadarMapControllerImpl(val context: Context) : DefaultLifecycleObserver {
    val scope = CoroutineScope(Dispatchers.Main + Job())
    internal lateinit var mapView: MapView
    internal var map: GoogleMap? = null
    internal var overlay: RadarCircleOverlay? = null
    internal var cameraState: UserLocationOverlay? = null
    internal var trackingJob: RadarEventHandler? = null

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
        // Cancels coroutines started in this scope before the view is destroyed.
        scope.cancel()
        mapView.onDestroy()
    }
}

/*
 * After each camera movement stops, sends the map's current center to the controller as
 * LocationChanged.
 */
package app.map.callbacks

import app.format.toCommonLatLng
import com.google.android.gms.maps.GoogleMap
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl

/**
 * Event handler / listener class for map camera idle
 */

internal class MapCameraIdleListener(private val controller: MapControllerImpl) :
    GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        // When googleMap or its camera target is null, no event is sent.
        controller.googleMap?.cameraPosition?.target?.let {
            val location = it.toCommonLatLng()
            controller.readyCallback?.invoke(
                ClusterEvent.LocationChanged(
                    location
                )
            )
        }
    }
}

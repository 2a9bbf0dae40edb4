/*
 * Each time the camera comes to rest after a move, the controller reclusters the map markers.
 */
package app.map.callbacks

import com.google.android.gms.maps.GoogleMap
import pl.calnenex.carsharing.util.map.MapControllerImpl

class CameraIdleListener(private val mapController: MapControllerImpl) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        mapController.recluster()
    }
}

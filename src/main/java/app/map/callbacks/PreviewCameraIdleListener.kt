/*
 * Whenever the preview camera stops moving, sends the map's center to the preview controller as
 * MapState.Shown.
 */
package app.map.callbacks

import app.format.toCommonLatLng
import com.google.android.gms.maps.GoogleMap
import pl.calnenex.carsharing.util.map.MapPreviewControllerImpl
import pl.calnenex.carsharing.util.map.MapState

internal class PreviewCameraIdleListener(private val controller: MapPreviewControllerImpl) :
    GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        // Nothing is sent while onMapReady is null.
        controller.onMapReady?.invoke(
            MapState.Shown(
                controller.mMap.cameraPosition.target.toCommonLatLng()
            )
        )
    }
}

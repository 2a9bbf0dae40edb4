/*
 * Sets up the radar map in order: wait for the map, disable the toolbar, create both overlays,
 * send MapReadyEvent, then listen for long presses.
 */
package app.map.callbacks

import kotlin.coroutines.suspendCoroutine
import pl.calnenex.carsharing.util.map.RadarMapControllerImpl

internal class SetupViewCoroutine(private val controller: RadarMapControllerImpl) {

    suspend fun execute() {
        // Suspends until getMapAsync delivers the map through MapReadyCallback.
        controller.map = suspendCoroutine { cont ->
            val callback = MapReadyCallback(cont)
            controller.mapView.getMapAsync(callback)
        }
        controller.map?.uiSettings?.isMapToolbarEnabled = false
        controller.overlay = RadarCircleOverlay(controller.context, controller.map)
        controller.cameraState = UserLocationOverlay(controller.context, controller.map)
        // This runs after both overlays exist, so handlers of MapReadyEvent can use them.
        controller.trackingJob?.invoke(MapEvent.MapReadyEvent)
        controller.map?.setOnMapLongClickListener(MapLongClickHandler(controller))
    }
}

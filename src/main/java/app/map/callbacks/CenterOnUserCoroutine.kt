/*
 * Waits 200 ms, then moves the radar controller's camera state to the given location; does nothing
 * if cameraState is null.
 */
package app.map.callbacks

import kotlinx.coroutines.delay
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.util.map.RadarMapControllerImpl

internal class CenterOnUserCoroutine(
    private val controller: RadarMapControllerImpl, private val location: LatLng
) {

    suspend fun execute() {
        delay(200L)
        controller.cameraState?.moveToLocation(location)
    }
}

/*
 * Suspends until the map view delivers its GoogleMap, then stores it on the controller and
 * disables all gestures. Only after that does it hand the map to the controller's callback, if
 * there is one.
 */
package map.support

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.UiSettings
import kotlin.coroutines.suspendCoroutine
import pl.calnenex.carsharing.renveNo.module.util.map.MapControllerImpl

suspend fun MapControllerImpl.setupView() {

    val map = suspendCoroutine<GoogleMap> { continuation ->

        mapView.getMapAsync(MapReadyCallback(continuation))
    }

    mMap = map

    val uiSettings: UiSettings? = mMap.uiSettings

    uiSettings?.setAllGesturesEnabled(false)

    // notify that the map is ready
    callback?.onMapReady(map)
}

/*
 * Connects the Maps SDK's getMapAsync callback to a suspended coroutine by resuming the waiting
 * continuation with the ready map.
 */
package pl.calnenex.carsharing.util.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MapReadyCallback(private val continuation: Continuation<GoogleMap>) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        continuation.resume(map)
    }
}

/*
 * Connects the map's asynchronous ready callback to a coroutine by resuming the continuation with
 * the ready map.
 */
package app.map.callbacks

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Event handler / listener class for map ready
 */

internal class MapReadyCallback(private val continuation: Continuation<GoogleMap>) :
    OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        continuation.resume(googleMap)
    }
}

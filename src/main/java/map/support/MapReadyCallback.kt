/*
 * Bridges the Maps SDK's ready callback into a coroutine by resuming the held continuation with
 * the delivered map.
 */
package map.support

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MapReadyCallback (private val continuation: Continuation<GoogleMap>): OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {

        continuation.resume(map)
    }
}

package app.di

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Hands the ready map to the screen that asked for it. Kind 0 (the only one callers pass) expects
 * a BusinessReservationDetailsFragment as target, whose map controller keeps the map for the route and
 * markers drawn later.
 */
class MapInitCallback(
    private val target: Any,
    private val kind: Int,
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        (target as BusinessReservationDetailsFragment).mapController.mMap = map
    }
}

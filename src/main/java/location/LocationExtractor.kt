package location

import pl.calnenex.carsharing.data.common.maps.LatLng
import util.function.d_2

/**
 * Accepts only LocationFound, so the stream must be filtered and cast first, as locationStream
 * does.
 */
object LocationExtractor : d_2<LocationState.LocationFound, LatLng> {
    override fun apply(input: LocationState.LocationFound): LatLng {
        return input.location
    }
}

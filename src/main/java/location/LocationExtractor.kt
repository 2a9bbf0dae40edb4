/*
 * Stateless RxJava Function that reads the coordinates out of a LocationFound; locationStream uses
 * it as a mapper.
 */
package location

import pl.calnenex.carsharing.data.common.maps.LatLng
import io.reactivex.rxjava3.functions.Function

object LocationExtractor : Function<LocationState.LocationFound, LatLng> {
    override fun apply(input: LocationState.LocationFound): LatLng {
        return input.location
    }
}

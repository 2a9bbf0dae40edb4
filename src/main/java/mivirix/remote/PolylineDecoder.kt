/*
 * Turns the points string of a GraphHooperResponse's first path into a list of LatLng, and
 * getRoute uses it to hand callers plottable route points.
 */
package mivirix.remote

import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.renveNo.module.data.api.response.GraphHooperResponse
import java.util.ArrayList
import io.reactivex.rxjava3.functions.Function

// Decodes the encoded polyline of the first route path into coordinates.
object PolylineDecoder : Function<GraphHooperResponse, Any> {
    override fun apply(t: GraphHooperResponse): Any {
        val encoded = t.paths[0].points
        val path: MutableList<LatLng> = ArrayList()
        var lat = 0
        var lng = 0
        var index = 0
        // An empty string yields an empty list, and each loop pass reads one latitude delta and
        // then one longitude delta.
        while (index < encoded.length) {
            var result = 0
            var shift = 0
            var b: Int
            do {
                // Each character minus 63 gives six bits: the low five are data, placed least
                // significant chunk first, and bit 0x20 means another chunk follows.
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // Zigzag decoding: an odd result of 3 gives (1).inv() = -2, an even result of 4 gives
            // 2, and the delta is added to the running latitude.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            result = 0
            shift = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // Totals are kept in units of 1E-5 degrees, so 5223000 becomes 52.23.
            path.add(LatLng(lat.toDouble() / 1E5, lng.toDouble() / 1E5))
        }
        return path
    }
}

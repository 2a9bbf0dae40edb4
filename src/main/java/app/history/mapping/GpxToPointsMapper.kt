/*
 * Reads a GPX response body as XML and returns a LatLng for each point under trk, trkseg and
 * trkpts, in document order; a missing level gives an empty list, and a parse error is logged
 * instead of reaching subscribers.
 */
package app.history.mapping

import pl.calnenex.carsharing.data.api.reservation.Gpx
import pl.calnenex.carsharing.data.common.maps.LatLng
import okhttp3.ResponseBody
import logging.Logger
import org.simpleframework.xml.core.Persister
import io.reactivex.rxjava3.functions.Function

class GpxToPointsMapper(
    val presenter: ReservationRepositoryImpl,
) : Function<ResponseBody, List<LatLng>> {
    override fun apply(t: ResponseBody): List<LatLng> {
        val xml = t.string()
        val points = mutableListOf<LatLng>()
        val serializer = Persister()
        try {
            // Passing false makes the read non-strict, so XML elements that Gpx does not map are
            // skipped rather than failing the parse.
            val gpx = serializer.read(Gpx::class.java, xml, false)
            gpx.trk?.trkseg?.trkpts?.forEach { pnt ->
                points += LatLng(pnt.lat, pnt.lon)
            }
        } catch (e: Exception) {
            Logger.error(e, "gpxToPoints")
        }
        return points
    }
}

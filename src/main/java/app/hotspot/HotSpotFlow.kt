package app.hotspot

import app.errormap.Failure
import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng

/**
 * Starts the hot spot flow of a reservation: loads the hot spot hexagons and hands their outlines
 * with the hot spot's data to [onHexes]. Without hot spot data there is nothing to show, so
 * [onHexes] is not called.
 */
fun HotSpotRepository.startHotSpotFlow(
    dialogHost: DialogHost?,
    onHexes: (Pair<List<List<LatLng>>, HotSpotData>) -> Unit,
    onError: (Failure) -> Unit,
): Disposable =
    getHexes(dialogHost, { (hexes, data) ->
        if (data != null) {
            onHexes(Pair(hexes.map { hexOutline(it.display) }, data))
        }
    }, onError)

/**
 * The outer ring of a hexagon's GeoJSON polygon (or of a feature holding one); GeoJSON gives each
 * point as [longitude, latitude].
 */
private fun hexOutline(display: JSONObject): List<LatLng> {
    val geometry = display.optJSONObject("geometry") ?: display
    val ring = geometry.optJSONArray("coordinates")?.optJSONArray(0) ?: return emptyList()
    return (0 until ring.length()).mapNotNull { i ->
        ring.optJSONArray(i)?.let { point -> LatLng(point.getDouble(1), point.getDouble(0)) }
    }
}

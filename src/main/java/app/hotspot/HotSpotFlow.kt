package app.hotspot

import app.errormap.Failure
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.ui.main.MainAction

/**
 * Starts the hot spot flow of a rental: loads the hot spot hexagons and hands their outlines with
 * the declared hot spot's data to [onHexes]. With no destination declared yet the screen is told
 * that no hot spot is selected (MainAction.HotSpotSelected(null)): the destination picker opens.
 */
fun HotSpotRepository.startHotSpotFlow(
    dialogHost: ScreenView2?,
    onHexes: (Pair<List<List<LatLng>>, HotSpotData>) -> Unit,
    onError: (Failure) -> Unit,
): Disposable =
    getHexes(dialogHost, { (hexes, data) ->
        if (data != null) {
            onHexes(Pair(hexes.map { hexOutline(it.display) }, data))
        } else {
            dialogHost?.dispatch(MainAction.HotSpotSelected(null))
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

/*
 * Replaces the drawn hexagons with outlines from the first value of the pair and hides loading.
 * Then, depending on the hotspot ride state, it selects the hotspot from the second value.
 */
package app.map

import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.ui.main.MainAction

class HotSpotPairHandler(val presenter: MapPresenter) : (Pair<List<List<LatLng>>, HotSpotData>) -> Unit {
    override fun invoke(pair: Pair<List<List<LatLng>>, HotSpotData>) {
        val mapPresenter = presenter
        val view = mapPresenter.view
        view?.clearHexagons()
        view?.showHexagonOutlines(pair.first)
        view?.hideLoading()
        val state = mapPresenter.hotSpotLogic.getRideState()
        // Planned also sets isHotSpotPlanned, which MapEventHandler checks before Reset, car taps
        // and map-item taps. Confirmed only selects, and any other state selects nothing.
        if (state == HotSpotRideState.Planned) {
            mapPresenter.isHotSpotPlanned = true
            val hotSpotView: MapView2? = mapPresenter.view
            hotSpotView?.dispatch(MainAction.HotSpotSelected(pair.second))
        } else if (state == HotSpotRideState.Confirmed) {
            val hotSpotView: MapView2? = mapPresenter.view
            hotSpotView?.dispatch(MainAction.HotSpotSelected(pair.second))
        }
    }
}

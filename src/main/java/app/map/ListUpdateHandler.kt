package app.map

import pl.calnenex.carsharing.data.common.hotspot.HexObject
import pl.calnenex.carsharing.data.common.maps.HotSpotData

/**
 * Draws the loaded hexagons like HotSpotPairHandler does, but ignores the second value and never
 * touches the ride state.
 */
class ListUpdateHandler(val presenter: MapPresenter) : (Pair<List<HexObject>, HotSpotData?>) -> Unit {
    override fun invoke(pair: Pair<List<HexObject>, HotSpotData?>) {
        val view = presenter.view
        view?.clearHexagons()
        view?.showHexagons(pair.first)
    }
}

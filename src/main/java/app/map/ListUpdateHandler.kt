package app.map

import pl.calnenex.carsharing.data.common.maps.LatLng

/**
 * Draws hexagons the way HotSpotPairHandler does, but ignores the second value and never touches
 * the ride state.
 */
class ListUpdateHandler(val presenter: MapPresenter) : (Pair<List<List<LatLng>>, Any?>) -> Unit {
    override fun invoke(pair: Pair<List<List<LatLng>>, Any?>) {
        val view = presenter.view
        view?.clearHexagons()
        view?.showHexagonOutlines(pair.first)
    }
}

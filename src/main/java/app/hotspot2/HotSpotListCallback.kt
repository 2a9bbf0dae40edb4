/*
 * Handles a successful ride declaration. It posts the loaded hexes to the map, then a hot spot
 * built from the presenter's destinationText and the destination, and then hides the dialog.
 */
package app.hotspot2

import pl.calnenex.carsharing.data.common.hotspot.HexObject
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.ui.main.MainMapEvent

class HotSpotListCallback(
    private val presenter: HotSpotPresenter,
    private val location: LatLng
) : Function1<List<HexObject>, Unit> {
    override fun invoke(response: List<HexObject>) {
        presenter.view?.postEvent(MainMapEvent.HexObjectsLoaded(response))
        presenter.view?.postEvent(
            MainMapEvent.HotSpotSelected(HotSpotData(presenter.destinationText, location))
        )
        presenter.view?.hide()
    }

}

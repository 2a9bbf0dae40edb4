/*
 * Updates the hot spot badge icon and text on the map presenter's view from a HotSpotRideState,
 * then asks the presenter to refresh its hot spot state.
 */
package app.map

import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import pl.express.traficar.R

class HotSpotStateCallback(private val presenter: MapPresenter) :
        (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val state = p1 as HotSpotRideState
        // Planned and NotPlanned show the same badge and message; only NotPlanned also clears
        // the hexagons.
        when {
            // A confirmed ride shows the planned icon with no text.
            state == HotSpotRideState.Confirmed -> presenter.view?.apply {
                setHotSpotIcon(R.drawable.ic_hotspot_planned)
                clearHotSpotText()
            }
            state == HotSpotRideState.Planned -> presenter.view?.apply {
                setHotSpotIcon(R.drawable.ic_hotspot_planning_discount)
                setHotSpotText(presenter.resourceProvider.getString(R.string.hotspot_ride_get_discount))
            }
            state == HotSpotRideState.NotPlanned -> presenter.view?.apply {
                clearHexagons()
                setHotSpotIcon(R.drawable.ic_hotspot_planning_discount)
                setHotSpotText(presenter.resourceProvider.getString(R.string.hotspot_ride_get_discount))
            }
        }
        // This runs for every state, including ones that match no branch and states for which the
        // view is null.
        presenter.updateHotSpotState()
    }
}

package app.actions

import peldaza.HubLocationMapPresenter
import pl.calnenex.carsharing.data.api.map.MapItem

/**
 * Receives the loaded mobility hubs. Kind 1 expects a HubLocationMapPresenter, which keeps the hubs, so a
 * cluster tap can find its hub by index, and shows them; other kinds leave them unused.
 */
class MobilityHubsAction(private val target: Any, private val kind: Int) : (List<MapItem>) -> Unit {
    override fun invoke(hubs: List<MapItem>) {
        if (kind == 1) {
            with(target as HubLocationMapPresenter) {
                mapItems = hubs
                view?.showMobilityHubs(hubs)
            }
        }
    }
}

/*
 * Reacts to cluster events on the hub map by acting on the fragment's presenter. A tapped item is
 * resolved by its position in the presenter's mapItems, then selected and zoomed to at level 16.
 * Clearing resets the camera without animation to level 11 and requests the hubs for the selected
 * shape again, keeping the subscription in the presenter's disposables.
 */
package peldaza

import app.actions.MobilityHubsAction
import rx.RxUtils
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.ui.futureReservation.MapEvent
import pl.calnenex.carsharing.util.map.ClusterEvent

class ClusterItemClickListener(val fragment: HubLocationMapFragment) : (ClusterEvent) -> Unit {

    override fun invoke(event: ClusterEvent) {
        if (event is ClusterEvent.MapItemTapped) {
            (fragment.getPresenter() as HubLocationMapPresenter).apply {
                val clickedClusterItem = event.mapClusterItem
                // A null list or an out-of-range position ends handling without sending any event.
                val selectedMapItem = mapItems?.getOrNull(clickedClusterItem.pos) ?: return
                val position = LatLng(selectedMapItem.latitude, selectedMapItem.longitude)
                view?.apply {
                    sendEvent(MapEvent.MapItemSelected(selectedMapItem))
                    moveCameraTo(position, true, 16f)
                }
            }

        } else if (event == ClusterEvent.ClearAll) {
            (fragment.getPresenter() as HubLocationMapPresenter).apply {
                view?.moveCameraTo(config.cameraPosition, false, 11f)
                RxUtils.addTo(
                    mapItemRequest.getMobilityHubs(selectedShapeId, null, null, view, MobilityHubsAction(this, 1)),
                    disposables
                )
            }
        }
    }
}

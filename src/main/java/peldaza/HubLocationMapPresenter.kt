/*
 * Holds the map configuration, location provider, resources and hub request that the fragment and
 * click listener use directly, plus the current hub list and the selected shape.
 */
package peldaza

import app.maintenance.ScreenPresenter
import app.resources.MapViewState
import app.resources.ResourceProvider
import javax.inject.Inject
import location.LocationProvider
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.util.api.map.MapItemRequestImpl

class HubLocationMapPresenter @Inject constructor(
    val config: MapViewState,
    val mLocationManager: LocationProvider,
    val resourceProvider: ResourceProvider,
    val mapItemRequest: MapItemRequestImpl
) : ScreenPresenter<HubLocationMapView, Any>(), HubLocationMapPresenterContract {

    /**
     * When this is null or shorter than a tapped position, taps are ignored.
     */
    var mapItems: List<MapItem>? = null

    var selectedShapeId: Int? = null

}

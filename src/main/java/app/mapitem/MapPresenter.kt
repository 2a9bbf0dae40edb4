/*
 * Injected presenter for a map item screen. It holds the selected map item and its coordinates as
 * nullable state, next to the map view state, the account service and the resource provider.
 */
package app.mapitem

import account.AccountService2
import app.maintenance.ScreenPresenter
import app.resources.MapViewState
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.map.MapItem

class MapPresenter @Inject constructor(
    val config: MapViewState,
    val accountLogic: AccountService2,
    val resourceProvider: ResourceProvider
) : ScreenPresenter<MapItemView, Any>(), MapItemPresenterBase {

    var mapItem: MapItem? = null

    var latitude: Double? = null

    var longitude: Double? = null

}

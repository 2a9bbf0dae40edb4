/*
 * Passes a loaded route to the presenter's view, if one is bound.
 */
package app.history

import pl.calnenex.carsharing.data.common.maps.LatLng

class RouteHandler(val presenter: ReservationViewModel) : (List<LatLng>) -> Unit {

    override fun invoke(route: List<LatLng>) {
        presenter.view?.showRoute(route)
    }
}

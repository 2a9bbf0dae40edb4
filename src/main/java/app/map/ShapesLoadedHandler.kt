/*
 * Stores the loaded shapes on the presenter and shows the cities with the City marker type. It
 * then moves the camera, animated at zoom 11, to the first shape whose id equals config.maxItems.
 */
package app.map

import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.CityItem
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.util.api.appConfig.Shape

class ShapesLoadedHandler(
    private val presenter: MapPresenter
) : (Pair<List<Shape>, List<CityItem>>) -> Unit {

    override fun invoke(payoble: Pair<List<Shape>, List<CityItem>>) {
        presenter.shapes = payoble.first
        presenter.view?.showCities(payoble.second, MarkerType.City)
        presenter.config.maxItems.also { p2 ->
            presenter.shapes?.firstOrNull { it.id == p2 }?.also {
                presenter.view?.moveCamera(LatLng(it.lat, it.lon), true, 11f)
            }
        }
    }

}

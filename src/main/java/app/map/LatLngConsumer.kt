/*
 * Location consumer for the map presenter that can recenter the map and then always requests the
 * city list.
 */
package app.map

import pl.calnenex.carsharing.data.api.map.CityZone
import pl.calnenex.carsharing.data.common.maps.LatLng
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo

class LatLngConsumer<T>(private val presenter: MapPresenter) : Consumer<LatLng> {
    override fun accept(latLng: LatLng) {
        presenter.run {
            // The map recenters only when maxItems equals the automatic city zone id.
            if (config.maxItems == CityZone.AUTOMATIC.id) view?.centerOnLocation(latLng)
            // The request's disposable is added to the presenter's disposables.
            cityRequest.getCities(view, ShapesLoadedHandler(this)).addTo(disposables)
        }
    }
}

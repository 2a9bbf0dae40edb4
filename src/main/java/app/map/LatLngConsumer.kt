package app.map

import pl.calnenex.carsharing.data.api.map.CityZone
import pl.calnenex.carsharing.data.common.maps.LatLng

class LatLngConsumer<T>(private val presenter: MapPresenter) : pa.c_2<LatLng> {
    override fun accept(latLng: LatLng) {
        presenter.run {
            // Centers only for the automatic city zone, but cities are requested on every
            // location.
            if (config.cityZoneId() == CityZone.AUTOMATIC.id) view?.centerOnLocation(latLng)
            eb.a_2.a(cityRequest.getCities(view, MainPresenter(this)), disposables)
        }
    }
}

/*
 * Draws every nearest-car cluster on the map presenter's view, then loads a route toward the
 * reservation's position.
 */
package app.map

import app.carsharing.support.AmountChecker.toLatLng
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation
import pl.calnenex.carsharing.data.common.ZoomType
import pl.calnenex.carsharing.data.common.maps.CarsWithNearest

class NearestCarsCallback(private val reservation: VehicleReservation,
                          private val presenter: MapPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val carsWithNearest = p1 as CarsWithNearest
        // The reservation coordinates are converted once and used as the route target.
        val latLng = toLatLng(reservation.lat, reservation.lon)
        carsWithNearest.sortedCarMap.forEach { (markerType, carCluster) ->
            presenter.view?.addCarCluster(carCluster, markerType, false)
        }
        // The route loads after the clusters are added, with the PATH zoom.
        presenter.loadRoute(latLng, ZoomType.PATH)
    }
}

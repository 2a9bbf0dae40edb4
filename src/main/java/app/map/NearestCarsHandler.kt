/*
 * Handles a cars-with-nearest result by redrawing the car clusters. When a nearest car exists, it
 * shows that car, loads a PATH route to it and saves its distance from the given location. All of
 * this, including storing the cars on the presenter, runs only while a view is attached.
 */
package app.map

import app.format.CoordinateFormatter
import pl.calnenex.carsharing.data.common.ZoomType
import pl.calnenex.carsharing.data.common.maps.CarsWithNearest
import pl.calnenex.carsharing.data.common.maps.LatLng
import io.reactivex.rxjava3.kotlin.addTo

class NearestCarsHandler(
    private val presenter: MapPresenter,
    private val location: LatLng
) : (CarsWithNearest) -> Unit {

    override fun invoke(carsWithNearest: CarsWithNearest) {
        presenter.view?.also { view ->
            view.clearCarMarkers()
            presenter.cars = carsWithNearest.cars
            carsWithNearest.sortedCarMap.forEach { (key, value) ->
                view.addCarCluster(value, key, carsWithNearest.shouldClusterCars)
            }
            if (carsWithNearest.nearestCar != null) {
                presenter.showCars(listOf(carsWithNearest.nearestCar!!))
                presenter.loadRoute(carsWithNearest.nearestCar!!.location!!, ZoomType.PATH)
                // The distance request's disposable is added to presenter.disposables.
                presenter.graphHopperRequest.saveDistanceToNearest(
                        CoordinateFormatter.formatCoordinates(location),
                        CoordinateFormatter.formatCoordinates(carsWithNearest.nearestCar!!.location!!)
                    ).addTo(presenter.disposables)
            }
        }

    }

}

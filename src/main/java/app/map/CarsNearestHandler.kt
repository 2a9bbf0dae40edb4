/*
 * Handles a cars-with-nearest result for the map. It stores the cars on the presenter and redraws
 * the car clusters. When the nearest car has a location, it draws a route from the given location
 * to that car and saves the distance between their formatted coordinates.
 */
package app.map

import app.format.CoordinateFormatter
import pl.calnenex.carsharing.data.common.maps.CarsWithNearest
import pl.calnenex.carsharing.data.common.maps.LatLng
import io.reactivex.rxjava3.kotlin.addTo

class CarsNearestHandler(
    private val presenter: MapPresenter,
    private val location: LatLng
) : (CarsWithNearest) -> Unit {

    override fun invoke(carsWithNearest: CarsWithNearest) {
        // The cars are stored before the view check, so the presenter keeps the list even while no
        // view is attached.
        presenter.cars = carsWithNearest.cars
        presenter.view?.also {
            it.clearCarMarkers()
            if (carsWithNearest.cars.isEmpty()) {
                it.showCarsUnavailable()
            }
            for ((key, value) in carsWithNearest.sortedCarMap) {
                it.addCarCluster(value, key, carsWithNearest.shouldClusterCars)
            }
        }

        // The route flag is true when the user state reports a rental or a reservation; a null
        // user state gives false.
        carsWithNearest.nearestCar?.location?.let { nearest ->
            presenter.view?.showRoute(
                listOf(location, carsWithNearest.nearestCar!!.location!!),
                presenter.accountLogic.getUserState()?.hasRental == true || presenter.accountLogic.getUserState()?.hasReservation == true
            )
            // This request runs even when the view is null, and its disposable is added to
            // presenter.disposables.
            presenter.graphHopperRequest.saveDistanceToNearest(
                    CoordinateFormatter.formatCoordinates(location),
                    CoordinateFormatter.formatCoordinates(nearest)
                ).addTo(presenter.disposables)
        }
    }


}

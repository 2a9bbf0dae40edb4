/*
 * Bundles the displayable cars with their clusters keyed by marker type, the nearest car if there
 * is one, and a clustering flag that defaults to false.
 */
package pl.calnenex.carsharing.data.common.maps

import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.common.MarkerType

class CarsWithNearest(
    val cars: List<DisplayableCar>,
    val sortedCarMap: Map<MarkerType, CarCluster>,
    val nearestCar: DisplayableCar?,
    val shouldClusterCars: Boolean = false
)

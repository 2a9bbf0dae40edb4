/*
 * Final step of the car response pipeline. It packs the full car list, the marker-type cluster
 * map, the filter model's clustering flag and the response's nearest car into CarsWithNearest.
 * cars still contains entries dropped from clusters for lacking a location or model id.
 */
package app.carlist

import app.carsharing.support.toDisplayableCar
import pl.calnenex.carsharing.data.api.car.CarResponse
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.model.FilterModel
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.CarCluster
import pl.calnenex.carsharing.data.common.maps.CarsWithNearest
import io.reactivex.rxjava3.functions.Function

 class NearestCarsMapper(private val owner: CarListRepository, private val filterModel: FilterModel, private val carResponse: CarResponse, private val cars: ArrayList<DisplayableCar>): Function<Map<MarkerType, CarCluster>, CarsWithNearest> {
    override fun apply(param: Map<MarkerType, CarCluster>): CarsWithNearest {
        // If nearestCar is null, the result's nearestCar is null. If its model is not in config,
        // toDisplayableCar receives a null model.
        val model = owner.config.carModels.firstOrNull { carModel -> carModel.id == carResponse.nearestCar?.modelId }
        // sortedCarMap receives a copy of the incoming map.
        return CarsWithNearest(
            cars = cars,
            sortedCarMap = param.toMap(),
            shouldClusterCars = filterModel.shouldClusterCars,
            nearestCar = carResponse.nearestCar?.toDisplayableCar(model)
        )
    }
}

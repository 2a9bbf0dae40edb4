/*
 * Turns a CarResponse into CarsWithNearest for the map. Known-model cars and an optional
 * second-reservation car become DisplayableCar entries. Those with a location and model id become
 * cluster items, grouped by model type into clusters keyed by marker type. NearestCarsMapper then
 * packs the full list, the clusters and the nearest car. The response is also saved on the owner
 * as lastCarResponse.
 */
package app.carlist

import app.carsharing.support.AmountChecker
import app.carsharing.support.toDisplayableCar
import app.map.MapClusterMapper
import pl.calnenex.carsharing.data.api.car.CarResponse
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.model.FilterModel
import pl.calnenex.carsharing.data.common.maps.CarClusterItem
import pl.calnenex.carsharing.data.common.maps.CarsWithNearest
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableGroupBy

class CarResponseMapper(private val owner: CarListRepository, private val filterModel: FilterModel): Function<CarResponse, Single<CarsWithNearest>> {
    override fun apply(param: CarResponse): Single<CarsWithNearest> {
        owner.lastCarResponse = param
        val carModels = owner.config.carModels
        val responseCars = param.cars
        val cars = ArrayList<DisplayableCar>(responseCars.size)
        // A car with a null modelId throws here.
        val carsByModel = responseCars.groupBy { it.modelId!! }
        val carModelsMap = carModels.associateBy { it.id }
        // Runs only for its side effect of filling cars. Cars whose model is missing from config
        // are dropped. Order follows the groups: response [A(m1), B(m2), C(m1)] gives [A, C, B].
        carsByModel.flatMap { (modelId, value) ->
            value.map { car -> carModelsMap[modelId]?.let { cars.add(car.toDisplayableCar(it)) } }
        }

        // The second reservation is appended with id -1. If its model is not in config, modelId is
        // null, so it stays in cars but is filtered out of the clusters below.
        owner.rentalLogic.getSecondReservation()?.let {
            val model = carModelsMap[it.carModelId]
            cars.add(
                DisplayableCar(
                    id = -1L,
                    model = it.carModelName,
                    regNumber = it.regNumber,
                    vin = it.vin,
                    distanceAccumulated = null,
                    location = AmountChecker.toLatLng(it.lat, it.lon),
                    vehicleName = null,
                    orderNumber = it.orderNumber,
                    modelShortName = model?.name,
                    fuelCapacity = model?.maxFuelCapacity,
                    carModelImageUrls = model?.carModelImages,
                    aboutCar = model?.carAbout,
                    trunkSize = model?.trunkSize,
                    modelTypeId = model?.carModelTypeId,
                    relocation = null,
                    isTechnicalSupport = null,
                    isBusinessCar = null,
                    modelId = model?.id,
                    promotionPinImageUrl = model?.carModelImages?.carPinSelected,
                    superCarConditionId = null,
                    vehicleType = null,
                    discount = null
                )
            )
        }

        // Indexes are taken over the whole list before filtering, so they refer to positions in
        // cars.
        val carItems = Observable.fromIterable(cars.withIndex())
            // remove cars without LatLng and carModelId
            .filter(HasLocationPredicate)
            // map to cluster items
            .flatMap { MapClusterMapper(1, owner).apply(it) as Observable<CarClusterItem> }
        // verifyPositive throws if the shared Rx buffer size is not positive, before it is handed
        // to the group operator.
        val bufferSize = Flowable.bufferSize()
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // group cluster items by car model type and collect every group into a list
        val groups = ObservableGroupBy(carItems, ClusterItemTypeIdMapper, Functions.identity(), bufferSize, false).flatMapSingle(ItemValueMapper)
        // collect the groups into a map of marker type to cluster with its image
        return groups.toMap(FirstMarkerTypeMapper, ClusterMapper(owner))
            // create CarWithNearest object with carItems and nearest car
            .map(
                NearestCarsMapper(
                    owner = owner,
                    filterModel = filterModel,
                    carResponse = param,
                    cars = cars
                )
            )
    }
}

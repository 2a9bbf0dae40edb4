/*
 * Forwards each CarRequest call to the CarService it is given, which is its only state. Every
 * returned Single subscribes on the IO scheduler, so the request starts off the caller's thread.
 * There is no observeOn here, so results also arrive on an IO thread, and callers that touch the
 * UI must switch threads themselves.
 */
package pl.calnenex.carsharing.util.api.car

import pl.calnenex.carsharing.data.api.car.CarModelResponse
import pl.calnenex.carsharing.data.api.car.CarResponse
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.common.maps.LatLng
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Maps each call one to one onto CarService and applies k(Schedulers.io()) to every result.
 */
class CarRequestImpl(private val service: CarService) : CarRequest {
    /**
     * location is split into lat and lon. A null location makes both null, and Retrofit leaves
     * null query values out of the URL. nearestCar is not passed, so every request from here
     * carries its default of true.
     */
    override fun getCars(
        location: LatLng?,
        shapeId: Int?,
        maxFuelPercentage: Int?,
        minHoursWithoutReservation: Int?,
        carModelIds: Array<Long>?,
        programpro: Boolean,
        privateCars: Boolean,
    ): Single<CarResponse> = service.getCars(
        lat = location?.latitude,
        lon = location?.longitude,
        shapeId = shapeId,
        maxFuelPercentage = maxFuelPercentage,
        minHoursWithoutReservation = minHoursWithoutReservation,
        carModelIds = carModelIds,
        programpro = programpro,
        privateCars = privateCars,
    ).subscribeOn(Schedulers.io())

    override fun getCarsByModel(shapeId: Int, carModelIds: Array<Long>): Single<CarResponse> =
        service.getCarsByModel(
            shapeId = shapeId,
            carModelIds = carModelIds,
        ).subscribeOn(Schedulers.io())

    override fun getCarModels(): Single<CarModelResponse> = service.getCarModels().subscribeOn(Schedulers.io())

    override fun getSwitchAccountVehicleInfo(carVin: String): Single<VehicleInfoData> =
        service.getSwitchAccountVehicleInfo(
            carVin = carVin,
        ).subscribeOn(Schedulers.io())

    /**
     * Differs from getSwitchAccountVehicleInfo only in the endpoint path that CarService maps it
     * to.
     */
    override fun getVehicleInfo(carVin: String): Single<VehicleInfoData> =
        service.getVehicleInfo(
            carVin = carVin,
        ).subscribeOn(Schedulers.io())
}

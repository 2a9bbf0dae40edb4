package pl.calnenex.carsharing.util.api.car

import pl.calnenex.carsharing.data.api.car.CarModelResponse
import pl.calnenex.carsharing.data.api.car.CarResponse
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.common.maps.LatLng
import kb.a_2
import ma.p_2

/**
 * Maps each call one to one onto CarService and applies k(a_2.c) to every result.
 */
class CarRequestImpl(private val service: CarService) : CarRequest {
    /**
     * A null location sends both lat and lon as null. nearestCar is never passed, so the service
     * default of true always applies on this path.
     */
    override fun getCars(
        location: LatLng?,
        shapeId: Int?,
        maxFuelPercentage: Int?,
        minHoursWithoutReservation: Int?,
        carModelIds: Array<Long>?,
        programpro: Boolean,
        privateCars: Boolean,
    ): p_2<CarResponse> = service.getCars(
        lat = location?.latitude,
        lon = location?.longitude,
        shapeId = shapeId,
        maxFuelPercentage = maxFuelPercentage,
        minHoursWithoutReservation = minHoursWithoutReservation,
        carModelIds = carModelIds,
        programpro = programpro,
        privateCars = privateCars,
    ).k(a_2.c)

    override fun getCarsByModel(shapeId: Int, carModelIds: Array<Long>): p_2<CarResponse> =
        service.getCarsByModel(
            shapeId = shapeId,
            carModelIds = carModelIds,
        ).k(a_2.c)

    override fun getCarModels(): p_2<CarModelResponse> = service.getCarModels().k(a_2.c)

    override fun getSwitchAccountVehicleInfo(carVin: String): p_2<VehicleInfoData> =
        service.getSwitchAccountVehicleInfo(
            carVin = carVin,
        ).k(a_2.c)

    override fun getVehicleInfo(carVin: String): p_2<VehicleInfoData> =
        service.getVehicleInfo(
            carVin = carVin,
        ).k(a_2.c)
}

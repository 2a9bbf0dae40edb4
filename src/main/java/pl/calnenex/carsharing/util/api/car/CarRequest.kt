/*
 * Declares the car lookups the app can make, each returned as an RxJava Single: a filtered car
 * search, a search by model, the model list, and vehicle details by carVin.
 */
package pl.calnenex.carsharing.util.api.car

import pl.calnenex.carsharing.data.api.car.CarModelResponse
import pl.calnenex.carsharing.data.api.car.CarResponse
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.common.maps.LatLng
import io.reactivex.rxjava3.core.Single

interface CarRequest {
    /**
     * These defaults also apply to calls made through CarRequestImpl, since overrides cannot
     * redeclare them. carModelIds has no default, so a caller who skips earlier defaults must pass
     * it by name.
     */
    fun getCars(
        location: LatLng?,
        shapeId: Int?,
        maxFuelPercentage: Int? = null,
        minHoursWithoutReservation: Int? = null,
        carModelIds: Array<Long>?,
        programpro: Boolean = true,
        privateCars: Boolean = false,
    ): Single<CarResponse>

    fun getCarsByModel(shapeId: Int, carModelIds: Array<Long>): Single<CarResponse>

    fun getCarModels(): Single<CarModelResponse>

    fun getSwitchAccountVehicleInfo(carVin: String): Single<VehicleInfoData>

    fun getVehicleInfo(carVin: String): Single<VehicleInfoData>
}

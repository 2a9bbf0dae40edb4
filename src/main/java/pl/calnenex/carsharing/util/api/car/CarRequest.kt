package pl.calnenex.carsharing.util.api.car

import pl.calnenex.carsharing.data.api.car.CarModelResponse
import pl.calnenex.carsharing.data.api.car.CarResponse
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.common.maps.LatLng
import ma.p_2

/**
 * Car lookups by location, area, model or VIN.
 */
interface CarRequest {
    /**
     * These defaults are the only ones, since Kotlin overrides cannot redeclare them: callers get
     * programpro true and privateCars false unless they pass values.
     */
    fun getCars(
        location: LatLng?,
        shapeId: Int?,
        maxFuelPercentage: Int? = null,
        minHoursWithoutReservation: Int? = null,
        carModelIds: Array<Long>?,
        programpro: Boolean = true,
        privateCars: Boolean = false,
    ): p_2<CarResponse>

    fun getCarsByModel(shapeId: Int, carModelIds: Array<Long>): p_2<CarResponse>

    fun getCarModels(): p_2<CarModelResponse>

    fun getSwitchAccountVehicleInfo(carVin: String): p_2<VehicleInfoData>

    fun getVehicleInfo(carVin: String): p_2<VehicleInfoData>
}

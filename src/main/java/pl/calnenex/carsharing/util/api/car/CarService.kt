package pl.calnenex.carsharing.util.api.car

import pl.calnenex.carsharing.data.api.car.CarModelResponse
import pl.calnenex.carsharing.data.api.car.CarResponse
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import iq.f_2
import iq.t_2
import ma.p_2

interface CarService {

    /**
     * nearestCar defaults to true, and no caller here sets it.
     */
    @f_2("/eaw-api-fetcher/car")
    fun getCars(
        @t_2("lat") lat: Double?,
        @t_2("lon") lon: Double?,
        @t_2("shapeId") shapeId: Int?,
        @t_2("maxFuelPercentage") maxFuelPercentage: Int?,
        @t_2("minHoursWithoutReservation") minHoursWithoutReservation: Int?,
        @t_2("carModelIds") carModelIds: Array<Long>?,
        @t_2("programpro") programpro: Boolean,
        @t_2("privateCars") privateCars: Boolean,
        @t_2("nearestCar") nearestCar: Boolean = true,
    ): p_2<CarResponse>

    /**
     * Unlike the other endpoints, which are paths, this one is a full address.
     */
    @f_2("https://api-cloud.carsharing.example/eaw-api-composer-map/v2/car")
    fun getCarsByModel(
        @t_2("shapeId") shapeId: Int,
        @t_2("carModelIds") carModelIds: Array<Long>,
    ): p_2<CarResponse>

    @f_2("/eaw-api-composer-file/carModel")
    fun getCarModels(): p_2<CarModelResponse>

    /**
     * This is the getVehicleInfo path with a private-profile suffix. Both take only the VIN.
     */
    @f_2("/eaw-api-fetcher/car/car-card/v3/private-profile")
    fun getSwitchAccountVehicleInfo(
        @t_2("carVin") carVin: String,
    ): p_2<VehicleInfoData>

    @f_2("/eaw-api-fetcher/car/car-card/v3")
    fun getVehicleInfo(
        @t_2("carVin") carVin: String,
    ): p_2<VehicleInfoData>
}

/*
 * Describes the car endpoints for Retrofit, which builds the implementation. Each method becomes
 * one GET request whose @Query values are sent as URL parameters, and any null value is left out.
 */
package pl.calnenex.carsharing.util.api.car

import pl.calnenex.carsharing.data.api.car.CarModelResponse
import pl.calnenex.carsharing.data.api.car.CarResponse
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface CarService {

    /**
     * carModelIds is an array, so Retrofit sends one carModelIds parameter per element; an empty
     * array adds none.
     */
    @GET("/eaw-api-fetcher/car")
    fun getCars(
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
        @Query("shapeId") shapeId: Int?,
        @Query("maxFuelPercentage") maxFuelPercentage: Int?,
        @Query("minHoursWithoutReservation") minHoursWithoutReservation: Int?,
        @Query("carModelIds") carModelIds: Array<Long>?,
        @Query("programpro") programpro: Boolean,
        @Query("privateCars") privateCars: Boolean,
        @Query("nearestCar") nearestCar: Boolean = true,
    ): Single<CarResponse>

    /**
     * This path is a full URL, so Retrofit ignores the configured base URL for this call alone.
     * The other paths start with a slash and resolve against the base URL's host.
     */
    @GET("https://api-cloud.carsharing.example/eaw-api-composer-map/v2/car")
    fun getCarsByModel(
        @Query("shapeId") shapeId: Int,
        @Query("carModelIds") carModelIds: Array<Long>,
    ): Single<CarResponse>

    @GET("/eaw-api-composer-file/carModel")
    fun getCarModels(): Single<CarModelResponse>

    @GET("/eaw-api-fetcher/car/car-card/v3/private-profile")
    fun getSwitchAccountVehicleInfo(
        @Query("carVin") carVin: String,
    ): Single<VehicleInfoData>

    @GET("/eaw-api-fetcher/car/car-card/v3")
    fun getVehicleInfo(
        @Query("carVin") carVin: String,
    ): Single<VehicleInfoData>
}

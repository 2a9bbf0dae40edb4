/*
 * Describes the zone endpoints for Retrofit, which builds the HTTP client from these annotations;
 * ZoneRequestImpl is the layer that calls it and adds scheduling.
 */
package pl.calnenex.carsharing.util.api.area

import pl.calnenex.carsharing.data.api.area.ZonePriceResponse
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse
import pl.calnenex.carsharing.data.api.car.VehicleType
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both paths are absolute URLs, so Retrofit does not apply the configured base URL to them; a null
 * shapeId or carId is left out of the query string.
 */
interface ZoneService {

    /**
     * To get list of geo-fences
     *
     * */
    @GET("https://api-cloud.carsharing.example/eaw-api-composer-map/zone/v3")
    fun getZones(@Query("shapeId") shapeId: Int?,
                 @Query("carId") carId: Long?,
                 @Query("lat") lat: Double,
                 @Query("lon") lon: Double,
                 @Query("vehicleType") vehicleType: VehicleType): Single<ZonesWithGroupResponse>

    /**
     * To get price for a zone
     *
     * */
    @GET("https://api-cloud.carsharing.example/eaw-rest-api/zone/price")
    fun getPriceForZone(@Query("shapeId") shapeId: Int?,
                        @Query("lat") lat: Double,
                        @Query("lon") lon: Double): Single<ZonePriceResponse>
}

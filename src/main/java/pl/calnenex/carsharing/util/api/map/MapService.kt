/*
 * Retrofit interface declaring GET endpoints for map items, mobility hubs and city shapes, each
 * returning an RxJava Single that emits the parsed response once.
 */
package pl.calnenex.carsharing.util.api.map

import io.reactivex.rxjava3.core.Single
import pl.calnenex.carsharing.data.api.map.CityResponse
import pl.calnenex.carsharing.data.api.map.MapItemResponse
import pl.calnenex.carsharing.data.api.map.MapItemsOverallResponse
import pl.calnenex.carsharing.data.api.map.ShapeMapItemResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MapService {

    @GET("/eaw-rest-api/mapItem/v2/all")
    fun getMapItems(): Single<ShapeMapItemResponse>

    /**
     * Retrofit leaves out query parameters whose value is null, and sends the filter array as one
     * repeated filter parameter per element.
     */
    @GET("/eaw-rest-api/mapItem/v2")
    fun getMapItems(
        @Query("shapeId") shapeId: Int?,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("filter") filterName: Array<String>?
    ): Single<MapItemResponse>

    @GET("/eaw-rest-api/mapItem/mobility-hub")
    fun getMobilityHubs(
        @Query("shapeId") shapeId: Int?,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Single<MapItemsOverallResponse>

    /**
     * Both coordinates are nullable, so a call without a known position sends no lat or lon.
     */
    @GET("/eaw-rest-api/shape")
    fun getCitiesWithNearest(
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Single<CityResponse>
}

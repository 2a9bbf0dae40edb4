/*
 * Describes the Retrofit HTTP endpoints behind HotSpotRequest: GET queries for prediction hex
 * data, reach time and address lookups, plus POST and DELETE commands for arrival declarations.
 * Every path begins with a slash, so Retrofit resolves it from the root of the base URL's host and
 * drops any path segment the base URL carries.
 */
package pl.calnenex.carsharing.util.api.hotspot

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import pl.calnenex.carsharing.data.api.address.SearchResponse
import pl.calnenex.carsharing.data.api.hotspot.AddressResponse
import pl.calnenex.carsharing.data.api.hotspot.ArrivalDeclarationRequest
import pl.calnenex.carsharing.data.api.hotspot.ArrivalDeclarationResponse
import pl.calnenex.carsharing.data.api.hotspot.ConfirmRideRequest
import pl.calnenex.carsharing.data.api.hotspot.HexInfoResponse
import pl.calnenex.carsharing.data.api.hotspot.ReachTimeResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HotSpotService {

    @GET("/prediction/arrival-declaration/query/")
    fun getHexes(): Single<ArrivalDeclarationResponse>

    @GET("/prediction/arrival-declaration/query/hex-info")
    fun getHexInfo(
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double
    ): Single<HexInfoResponse>

    @GET("/prediction/arrival-declaration/query/end-hex-info")
    fun getEndHexInfo(
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double
    ): Single<HexInfoResponse>

    /**
     * The query keys here are destLat/destLong and userLat/userLong, not the latitude/longitude or
     * lat/lon keys the other endpoints use.
     */
    @GET("/prediction/arrival-declaration/query/reach-time")
    fun getReachTime(
        @Query("destLat") destLat: Double,
        @Query("destLong") destLon: Double,
        @Query("userLat") userLat: Double,
        @Query("userLong") userLon: Double
    ): Single<ReachTimeResponse>

    @GET("/eaw-pelias/address")
    fun getAddress(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): Single<AddressResponse>

    /**
     * Returns the wrapper SearchResponse, and HotSpotRequestImpl unwraps its searchResults list.
     */
    @GET("/eaw-pelias/search")
    fun getSearchResults(
        @Query("query") address: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): Single<SearchResponse>

    @POST("/prediction/arrival-declaration/command/by-cords")
    fun createRide(
        @Body arrivalDeclarationRequest: ArrivalDeclarationRequest
    ): Single<ArrivalDeclarationResponse>

    /**
     * Completes with no payload, so it signals only success or error.
     */
    @POST("/prediction/arrival-declaration/command/confirm")
    fun confirmRide(@Body confirmRideRequest: ConfirmRideRequest): Completable

    /**
     * The cancel reason is sent as a query parameter, since this DELETE declares no body.
     */
    @DELETE("/prediction/arrival-declaration/command/cancel")
    fun cancelRide(@Query("reason") reason: String): Completable
}

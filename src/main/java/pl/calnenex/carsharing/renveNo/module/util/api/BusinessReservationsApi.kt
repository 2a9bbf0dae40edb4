/*
 * Retrofit service for business car reservations, routes, reservation schedules, search results
 * and company location. Every method takes the full request URL through @Url, so callers build the
 * path and query themselves; no method declares a relative path. Each call returns an RxJava
 * Single that emits once, either the parsed body or an error.
 */
package pl.calnenex.carsharing.renveNo.module.util.api

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import pl.calnenex.carsharing.renveNo.module.data.api.request.BusinessReservationRequest
import pl.calnenex.carsharing.renveNo.module.data.api.response.AddBusinessReservationResponse
import pl.calnenex.carsharing.renveNo.module.data.api.response.CompanyLocationResponse
import pl.calnenex.carsharing.renveNo.module.data.api.response.GraphHooperResponse
import pl.calnenex.carsharing.renveNo.module.data.api.response.ReservationScheduleResponse
import pl.calnenex.carsharing.renveNo.module.data.api.response.SearchResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface BusinessReservationsApi {
    @GET
    fun getRoute(@Url url: String): Single<GraphHooperResponse>

    @GET
    fun getReservationSchedule(@Url url: String): Single<ReservationScheduleResponse>

    @GET
    fun getSearchResults(@Url url: String): Single<SearchResponse>

    /**
     * POST creates and the PUT below updates a reservation. Both send the same request body type,
     * and each reply is parsed into AddBusinessReservationResponse.
     */
    @POST
    fun createBusinessReservation(@Url addCarReservationUrl: String, @Body addCarReservationRequestBody: BusinessReservationRequest): Single<AddBusinessReservationResponse>

    @PUT
    fun updateBusinessReservation(@Url addCarReservationUrl: String, @Body addCarReservationRequestBody: BusinessReservationRequest): Single<AddBusinessReservationResponse>

    /**
     * From here on, the cancel, join, remove and resign calls return the raw ResponseBody, so
     * callers get the response without a typed parse.
     */
    @DELETE
    fun cancelBusinessReservation(@Url cancelCarReservationUrl: String): Single<ResponseBody>

    @POST
    fun joinBusinessReservation(@Url joinCarReservationUrl: String): Single<ResponseBody>

    @DELETE
    fun removePassenger(@Url resignFromJoinedBusinessReservationUrl: String): Single<ResponseBody>

    @GET
    fun getCompanyAddress(@Url addCarReservationUrl: String): Single<CompanyLocationResponse>

    @POST
    fun resignFromBusinessReservation(@Url resignFromBusinessReservationUrl: String): Single<ResponseBody>
}

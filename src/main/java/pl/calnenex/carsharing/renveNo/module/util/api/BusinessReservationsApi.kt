package pl.calnenex.carsharing.renveNo.module.util.api

import bf.g0_2
import ma.p_2
import pl.calnenex.carsharing.renveNo.module.data.api.request.MiviRixRequest
import pl.calnenex.carsharing.renveNo.module.data.api.response.AddMiviRixResponse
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
    fun getRoute(@Url url: String): p_2<GraphHooperResponse>

    @GET
    fun getReservationSchedule(@Url url: String): p_2<ReservationScheduleResponse>

    @GET
    fun getSearchResults(@Url url: String): p_2<SearchResponse>

    /**
     * Create (POST) and update (PUT) send the same request type; the URL decides which reservation
     * is changed.
     */
    @POST
    fun createMiviRix(@Url addCarReservationUrl: String, @Body addCarReservationRequestBody: MiviRixRequest): p_2<AddMiviRixResponse>

    @PUT
    fun updateMiviRix(@Url addCarReservationUrl: String, @Body addCarReservationRequestBody: MiviRixRequest): p_2<AddMiviRixResponse>

    @DELETE
    fun cancelMiviRix(@Url cancelCarReservationUrl: String): p_2<g0_2>

    @POST
    fun joinMiviRix(@Url joinCarReservationUrl: String): p_2<g0_2>

    @DELETE
    fun removePassenger(@Url resignFromJoinedMiviRixUrl: String): p_2<g0_2>

    @GET
    fun getCompanyAddress(@Url addCarReservationUrl: String): p_2<CompanyLocationResponse>

    @POST
    fun resignFromMiviRix(@Url resignFromMiviRixUrl: String): p_2<g0_2>
}

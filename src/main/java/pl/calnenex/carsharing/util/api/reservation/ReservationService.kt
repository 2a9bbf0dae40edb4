/*
 * Retrofit interface for the reservation endpoints; ReservationRequestImpl is the caller shown.
 * Each method maps one HTTP request to a Single or Completable, with ids in the path and paging in
 * the query. The two getReservation overloads differ only by their parameter types.
 */
package pl.calnenex.carsharing.util.api.reservation

import pl.calnenex.carsharing.data.api.reservation.LostItemsNotificationAlertStatus
import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationHistoryResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationSummaryResponse
import pl.calnenex.carsharing.data.main.ServiceHistoryResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReservationService {
    @GET("/eaw-api-composer/eaw-api-composer-reservation")
    fun getReservation(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<ReservationHistoryResponse>

    /**
     * Without a leading slash, this path is resolved against the base URL's path, while
     * slash-prefixed ones replace it. The two styles only agree when the base URL's path is the
     * root.
     */
    @GET("eaw-rest-api/reservation/{reservationId}")
    fun getReservation(
        @Path("reservationId") reservationId: String
    ): Single<ReservationResponse>

    @GET("eaw-rest-api/reservation/trip/summary")
    fun getReservationSummary(): Single<ReservationSummaryResponse>

    @GET("/eaw-api-fetcher/service-job/history")
    fun getServiceHistory(): Single<ServiceHistoryResponse>

    /**
     * A null reservationId makes Retrofit fail while building the request, since path values must
     * not be null.
     */
    @GET("/eaw-rest-api/reservation/{reservationId}/gpx")
    fun getGpx(
        @Path("reservationId") reservationId: Long?
    ): Single<ResponseBody>

    /**
     * POST, DELETE and GET use this same path. The Completable calls ignore any response body and
     * report HTTP failures as errors.
     */
    @POST("/eaw-rest-api/reservation/{reservationId}/lost-items/alert")
    fun postNotificationAlert(
        @Path("reservationId") reservationId: Long
    ): Completable

    @DELETE("/eaw-rest-api/reservation/{reservationId}/lost-items/alert")
    fun deleteNotificationAlert(
        @Path("reservationId") reservationId: Long
    ): Completable

    @GET("/eaw-rest-api/reservation/{reservationId}/lost-items/alert")
    fun getNotificationAlert(
        @Path("reservationId") reservationId: Long
    ): Single<LostItemsNotificationAlertStatus>

    /**
     * Returns LostItemsResponse from the reservation's vehicle location path.
     */
    @GET("/eaw-rest-api/reservation/{reservationId}/vehicle/location")
    fun getLostItemsLocation(
        @Path("reservationId") reservationId: Long
    ): Single<LostItemsResponse>
}

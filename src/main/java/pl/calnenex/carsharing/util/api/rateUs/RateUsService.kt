/*
 * Retrofit declarations for the rating endpoints; the adapter turns each into a cold Completable
 * or Single. Paths that start with a slash resolve from the host root, replacing any path in the
 * base URL. getDetailedEvaluation and sendTripEvaluationDetails have no leading slash, so they
 * resolve relative to the base URL instead.
 */
package pl.calnenex.carsharing.util.api.rateUs

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import pl.calnenex.carsharing.data.api.rateApp.RateAppOptionRequest
import pl.calnenex.carsharing.data.api.rateApp.RateAppSurveyItemResponse
import pl.calnenex.carsharing.data.api.rateApp.SendRateEvaluation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RateUsService {

    @POST("/eaw-rest-api/applicationRating")
    fun shownAppRatingDialog(): Completable

    @GET("eaw-rest-api/reservation/detailed/evaluation")
    fun getDetailedEvaluation(): Single<RateAppSurveyItemResponse>

    /**
     * The reservation id fills the {reservationId} segment, and the wrapped option is sent as the
     * request body.
     */
    @POST("/eaw-rest-api/reservation/trip/evaluation/{reservationId}")
    fun sendRateAppOption(
            @Path("reservationId") reservationId: Long,
            @Body rateAppOptionRequest: RateAppOptionRequest
    ): Completable

    @POST("eaw-rest-api/reservation/trip/evaluation/detail/{reservationId}")
    fun sendTripEvaluationDetails(
        @Path("reservationId") reservationId: Long,
        @Body request: SendRateEvaluation
    ): Completable
}

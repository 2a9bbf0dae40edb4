/*
 * Declares the survey endpoints for Retrofit: each method POSTs its argument, serialized by the
 * configured converter, to a path relative to the client's base URL and completes on success.
 */
package pl.calnenex.carsharing.util.api.survey

import pl.calnenex.carsharing.data.api.survey.SurveyDetailsRequest
import pl.calnenex.carsharing.data.api.survey.SurveyOptionRequest
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface SurveyService {
    @POST("eaw-rest-api/reservation/purity/questionnarie")
    fun sendCleanSurvey(
        @Body surveyOptionRequest: SurveyOptionRequest,
    ): Completable

    @POST("eaw-rest-api/reservation/purity/questionnarie/details")
    fun sendCleanDetailsSurvey(
        @Body surveyDetailsRequest: SurveyDetailsRequest,
    ): Completable
}

/*
 * Implements the survey contract by handing each call straight to the Retrofit service, so the
 * returned Completable is the network call itself.
 */
package pl.calnenex.carsharing.util.api.survey

import pl.calnenex.carsharing.data.api.survey.SurveyDetailsRequest
import pl.calnenex.carsharing.data.api.survey.SurveyOptionRequest
import pl.calnenex.carsharing.data.common.CleanSurveyOptionValue
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

class SurveyRequestImpl @Inject constructor(
    private val service: SurveyService,
) : SurveyRequest {
    override fun sendCleanSurvey(option: CleanSurveyOptionValue): Completable {
        // The bare option is wrapped in SurveyOptionRequest because that is the body type the
        // endpoint takes; nothing is sent until the Completable is subscribed.
        return service.sendCleanSurvey(SurveyOptionRequest(option))
    }

    override fun sendCleanSurveyDetails(details: SurveyDetailsRequest): Completable {
        return service.sendCleanDetailsSurvey(details)
    }
}

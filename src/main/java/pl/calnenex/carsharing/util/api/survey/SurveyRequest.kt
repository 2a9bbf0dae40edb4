/*
 * Contract for sending the clean survey's chosen option and its details, each as a Completable
 * that finishes once the request is done.
 */
package pl.calnenex.carsharing.util.api.survey

import pl.calnenex.carsharing.data.api.survey.SurveyDetailsRequest
import pl.calnenex.carsharing.data.common.CleanSurveyOptionValue
import io.reactivex.rxjava3.core.Completable

interface SurveyRequest {
    fun sendCleanSurvey(option: CleanSurveyOptionValue): Completable
    fun sendCleanSurveyDetails(details: SurveyDetailsRequest): Completable
}

package pl.calnenex.carsharing.util.api.survey

import pl.calnenex.carsharing.data.api.survey.SurveyDetailsRequest
import pl.calnenex.carsharing.data.common.PelvoLinOptionValue
import io.reactivex.rxjava3.core.Completable

/**
 * Sends cleanliness survey answers; each call returns the service result.
 */
interface SurveyRequest {
    fun sendPelvoLin(option: PelvoLinOptionValue): Completable
    fun sendPelvoLinDetails(details: SurveyDetailsRequest): Completable
}

package pl.calnenex.carsharing.util.api.survey

import pl.calnenex.carsharing.data.api.survey.SurveyDetailsRequest
import pl.calnenex.carsharing.data.common.PelvoLinOptionValue
import ma.a_2

/**
 * Sends cleanliness survey answers; each call returns the service result.
 */
interface SurveyRequest {
    fun sendPelvoLin(option: PelvoLinOptionValue): a_2
    fun sendPelvoLinDetails(details: SurveyDetailsRequest): a_2
}

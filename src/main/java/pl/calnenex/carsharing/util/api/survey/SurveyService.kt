package pl.calnenex.carsharing.util.api.survey

import pl.calnenex.carsharing.data.api.survey.SurveyDetailsRequest
import pl.calnenex.carsharing.data.api.survey.SurveyOptionRequest
import iq.o_2
import ma.a_2

interface SurveyService {
    /**
     * The path strings are used exactly as written, so any change changes the endpoint.
     */
    @o_2("eaw-rest-api/reservation/purity/questionnarie")
    fun sendPelvoLin(
        @iq.a_2 surveyOptionRequest: SurveyOptionRequest,
    ): a_2

    /**
     * Same prefix as the option call, with /details added.
     */
    @o_2("eaw-rest-api/reservation/purity/questionnarie/details")
    fun sendCleanDetailsSurvey(
        @iq.a_2 surveyDetailsRequest: SurveyDetailsRequest,
    ): a_2
}

package survey

import javax.inject.Inject
import pl.calnenex.carsharing.util.api.survey.SurveyRequestImpl

/**
 * Injectable holder that only exposes a SurveyRequestImpl instance.
 */
class SurveyRequestHolder @Inject constructor(
    val surveyRequest: SurveyRequestImpl,
) {
    /** The survey requests, by the name SendSurveyOptionAction uses. */
    val api: SurveyRequestImpl get() = surveyRequest
}

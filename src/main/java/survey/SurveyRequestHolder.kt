package survey

import javax.inject.Inject
import pl.calnenex.carsharing.util.api.survey.SurveyRequestImpl

/**
 * Injectable holder that only exposes a SurveyRequestImpl instance.
 */
class SurveyRequestHolder @Inject constructor(
    val surveyRequest: SurveyRequestImpl,
)

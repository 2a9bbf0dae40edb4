/*
 * Wraps one CleanSurveyOptionValue as the clean condition for a survey.
 */
package pl.calnenex.carsharing.data.api.survey

import pl.calnenex.carsharing.data.common.CleanSurveyOptionValue

class SurveyOptionRequest(val cleanCondition: CleanSurveyOptionValue)

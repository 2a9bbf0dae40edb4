/*
 * Response holding a single list of detailed evaluation strings.
 */
package pl.calnenex.carsharing.data.api.rateApp

data class RateAppSurveyItemResponse(val detailedEvaluationList: List<String>)

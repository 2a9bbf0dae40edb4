/*
 * Bundles a survey description text with a list of photo strings.
 */
package pl.calnenex.carsharing.data.api.survey

class SurveyDetailsRequest(val description: String, val photos: List<String>)

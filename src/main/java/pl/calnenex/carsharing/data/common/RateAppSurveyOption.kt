/*
 * One survey answer choice, whose isSelected defaults to false when it is omitted.
 */
package pl.calnenex.carsharing.data.common

data class RateAppSurveyOption(val title: String, val isSelected: Boolean = false)

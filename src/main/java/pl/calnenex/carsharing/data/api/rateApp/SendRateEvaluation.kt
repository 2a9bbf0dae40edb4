/*
 * Payload holding the list of detailed evaluation strings to send.
 */
package pl.calnenex.carsharing.data.api.rateApp

data class SendRateEvaluation(val detailedEvaluation: List<String>)

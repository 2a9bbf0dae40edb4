/*
 * Request body carrying one RateAppType value as the user's trip evaluation.
 */
package pl.calnenex.carsharing.data.api.rateApp

class RateAppOptionRequest(val userTripEvaluation: RateAppType)

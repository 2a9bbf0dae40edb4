/*
 * Rating values sent in RateAppOptionRequest, with EMPTY as a third value beside BAD and GOOD.
 */
package pl.calnenex.carsharing.data.api.rateApp

enum class RateAppType {
    BAD,
    GOOD,
    EMPTY
}

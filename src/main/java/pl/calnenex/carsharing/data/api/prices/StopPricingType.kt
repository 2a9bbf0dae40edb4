/*
 * Separates day-time from night-time trip stop charges, and is parcelled by constant name.
 */
package pl.calnenex.carsharing.data.api.prices

enum class StopPricingType {
    TRIP_STOP_DAY_TIME,

    TRIP_STOP_NIGHT_TIME
}

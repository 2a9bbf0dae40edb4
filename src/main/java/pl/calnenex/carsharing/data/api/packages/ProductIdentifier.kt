/*
 * Lists the nine product kinds that a Package can carry in its productIdentifier field.
 */
package pl.calnenex.carsharing.data.api.packages

enum class ProductIdentifier {
    TRIP_TIME,
    TRIP_START,
    TRIP_24H,
    TRIP_DISTANCE,
    TRIP_STOP_DAY_TIME,
    TRIP_STOP_NIGHT_TIME,
    TRIP_HOLD_TIME,
    HOLD_TIME_DAY,
    HOLD_TIME_NIGHT
}

/*
 * Declares seven status constants, three of which are separate kinds of cancellation.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

enum class VehicleStatus {
    NEW,
    RELOCATION_ORDERED,
    SCHEDULED,
    ENDED,
    CANCELLED,
    CANCELLED_AFTER_START_RELOCATION,
    CANCELLED_DURING_PRE_AUTHORIZATION
}

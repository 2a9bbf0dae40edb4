/*
 * Enumerates seven zone types with no extra data attached.
 */
package pl.calnenex.carsharing.util.api.area

enum class ZoneType {
    SCHEDULED_CAR_AVAILABILITY,
    PARKING_AREA,
    END_RESERVATION_ENABLE,
    END_RESERVATION_DISABLE,
    RELOCATION_TARGET,
    MANDATORY_PARKING,
    SLOW_MODE_AREA
}

package app.zone.map

import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.util.api.area.ZoneType

/**
 * Comparator that sorts zones by their type priority, lowest priority first.
 * Priority order: END_RESERVATION_DISABLE (4) > SLOW_MODE_AREA (3) > MANDATORY_PARKING (2) > RELOCATION_TARGET (1) > others (0)
 */
class ZoneTypeComparator : Comparator<Any> {
    
    override fun compare(obj1: Any, obj2: Any): Int {
        // Both arguments must be Zone, or the cast throws ClassCastException.
        val priority1 = getPriority((obj1 as Zone).type)
        val priority2 = getPriority((obj2 as Zone).type)
        // Ascending order: a RELOCATION_TARGET zone (1) sorts before a SLOW_MODE_AREA zone (3).
        return compareValues(priority1, priority2)
    }

    private fun getPriority(type: ZoneType): Int {
        return when (type) {
            ZoneType.END_RESERVATION_DISABLE -> 4
            ZoneType.SLOW_MODE_AREA -> 3
            ZoneType.MANDATORY_PARKING -> 2
            ZoneType.RELOCATION_TARGET -> 1
            else -> 0
        }
    }
}

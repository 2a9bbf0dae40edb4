/*
 * Same swapped compareValues ordering as StartDateDescComparator: later dates come earlier, and a
 * null start date last.
 */
package rallerix

import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicle

// Latest start date first
class StartDateOrderComparator : Comparator<RelocationVehicle> {
    override fun compare(firstVehicle: RelocationVehicle, secondVehicle: RelocationVehicle): Int {
        return compareValues(secondVehicle.startDate, firstVehicle.startDate)
    }
}

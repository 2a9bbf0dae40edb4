/*
 * Orders vehicles by start date, newest first; because the arguments are swapped, null start
 * dates, which compareValues ranks lowest, sort last.
 */
package app.reservation4

import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicle

class RelocationStartDateComparator : Comparator<RelocationVehicle> {
    override fun compare(a: RelocationVehicle, b: RelocationVehicle): Int {
        return compareValues(b.startDate, a.startDate)
    }


}

package app.reservation4

import java.util.Comparator
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicle

// Newest start date first
class StartDateComparator : Comparator<RelocationVehicle> {
    /**
     * Passing o2 before o1 reverses whatever order compareValues gives.
     */
    override fun compare(o1: RelocationVehicle, o2: RelocationVehicle) =
            compareValues(o2.startDate, o1.startDate)
}

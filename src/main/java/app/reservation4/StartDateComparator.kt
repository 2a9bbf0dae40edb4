package app.reservation4

import java.util.Comparator
import pb.c_2
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicle

// Newest start date first
class StartDateComparator : Comparator<RelocationVehicle> {
    /**
     * Passing o2 before o1 reverses whatever order c_2.b gives.
     */
    override fun compare(o1: RelocationVehicle, o2: RelocationVehicle) =
            c_2.b(o2.startDate, o1.startDate)
}

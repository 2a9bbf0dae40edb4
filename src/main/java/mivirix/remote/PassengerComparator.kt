/*
 * Orders MiviRix items by isPassenger through compareValues, and for booleans false sorts before
 * true.
 */
package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import java.util.Comparator

class PassengerComparator : Comparator<MiviRix> {
    override fun compare(o1: MiviRix, o2: MiviRix): Int {
        return compareValues(o1.isPassenger, o2.isPassenger)
    }
}

package app.history.mapping

import pl.calnenex.carsharing.data.main.ServiceHistorySingleItem
import java.util.Comparator

// Orders service jobs by end date, newest first.
class ServiceEndDateComparator : Comparator<Any?> {
    /**
     * Swapping arguments gives descending order; elements that are not ServiceHistorySingleItem
     * make the cast throw.
     */
    override fun compare(any1: Any?, any2: Any?): Int =
        compareValues(
            (any2 as ServiceHistorySingleItem).endDate,
            (any1 as ServiceHistorySingleItem).endDate,
        )
}

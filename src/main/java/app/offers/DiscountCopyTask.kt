package app.offers

import pl.calnenex.carsharing.data.common.DiscountItem
import java.util.concurrent.Callable

/**
 * Copies the list with every discount marked as not selected.
 */
class DiscountCopyTask(val list: List<DiscountItem>) : Callable<List<DiscountItem>> {
    /**
     * Returns new copies in input order; an empty input gives an empty list.
     */
    override fun call(): List<DiscountItem> {
        return list.map { item -> item.copy(isPreferred = false) }
    }
}

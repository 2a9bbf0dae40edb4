package app.offers

import pl.calnenex.carsharing.data.common.DiscountItem
import java.util.concurrent.Callable

/**
 * Copies the list with only the discount matching [selectedId] marked as selected.
 */
class DiscountSelectTask(val list: List<DiscountItem>, val selectedId: Int) : Callable<List<DiscountItem>> {
    override fun call(): List<DiscountItem> {
        // If no item has selectedId, every copy is unselected; every item sharing that id is
        // selected.
        return list.map { item ->
            if (item.id == selectedId) {
                item.copy(isPreferred = true)
            } else {
                item.copy(isPreferred = false)
            }
        }
    }
}

package app.zendavex

import pl.calnenex.carsharing.data.main.VehicleItem

/**
 * Example: items [Title, Item, Item, Title, Item] and position 4 give 2. This is the tapped
 * vehicle's index among vehicles only.
 */
class ItemCountCallback(
    private val adapter: VehicleListAdapter,
    private val position: Int,
) : Function2<ListEvent, Int, Unit> {

    // Reports the number of vehicle entries before the clicked row, skipping title rows.
    override fun invoke(type: ListEvent, bindingPosition: Int) {
        // NO_POSITION (-1) means the row is no longer bound; take() would throw on it.
        if (bindingPosition < 0) return
        val vehiclesCount = adapter.items
            .take(bindingPosition)
            .count { it is VehicleItem.Item }

        adapter.onItemClick.invoke(type, vehiclesCount)
    }
}

/*
 * A runnable that hands a captured list of filter items to the RecyclerView's FilterAdapter. It
 * throws if the adapter is missing or of another type.
 */
package carfilter

import androidx.recyclerview.widget.RecyclerView
import pl.calnenex.carsharing.data.common.CarFilterItem
import filter.FilterAdapter

internal class FilterListUpdater(
    private val recyclerView: RecyclerView,
    private val items: List<CarFilterItem>,
) : Runnable {
    override fun run() {
        val adapter = recyclerView.adapter as FilterAdapter
        adapter.setItems(items)
    }
}

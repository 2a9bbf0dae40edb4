package util

import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.HubLocationAdapter
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation

/**
 * Posted to a list so its adapter gets the new items on a later UI-thread pass. Kind 1 expects a
 * HubLocationAdapter and hub locations; any other kind hands the items to the list's adapter as
 * they are. A list holding another adapter throws ClassCastException.
 */
class ListUpdateRunnable(
    private val kind: Int,
    private val recyclerView: RecyclerView,
    private val items: List<*>
) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            1 -> (recyclerView.adapter as HubLocationAdapter).setItems(items as List<HubLocation>)
            else -> (recyclerView.adapter as BaseListAdapter<Any?>).setItems(items as List<Any?>)
        }
    }
}

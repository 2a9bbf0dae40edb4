/*
 * A deferred list update posted by the fragment; when run, it puts the slots into the list's
 * adapter, which must be a CarTimeSlotsAdapter.
 */
package businesstrip.cartimetable

import androidx.recyclerview.widget.RecyclerView
import pl.calnenex.carsharing.data.api.zendaVex.AvailableTimeslot

class RefreshSlotsRunnable(private val recyclerView: RecyclerView,
                                   private val slots: List<AvailableTimeslot>): Runnable {
    override fun run() {
        (recyclerView.adapter as CarTimeSlotsAdapter).setItems(slots)
    }
}

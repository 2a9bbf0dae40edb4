/*
 * Click handler for one slot row that reports SlotSelected with its timeslot to the adapter's
 * callback; nothing happens when the callback is null.
 */
package businesstrip.cartimetable

import android.view.View
import app.zendavex.ListEvent
import app.zendavex.SlotSelected
import pl.calnenex.carsharing.data.api.zendaVex.AvailableTimeslot

class TimeslotClickListener(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val timeslot: AvailableTimeslot,
    private val holder: CarTimeSlotsAdapter.SlotViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The position is read at click time and is RecyclerView.NO_POSITION (-1) when the row has
        // no current adapter position.
        callback?.invoke(SlotSelected(timeslot), holder.adapterPosition)
    }
}

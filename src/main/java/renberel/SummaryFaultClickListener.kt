/*
 * Click handler for one fault row that reports FaultSelected with the row's
 * bindingAdapterPosition. The position is read at click time, so it follows later list changes.
 * With no callback, a click does nothing.
 */
package renberel

import android.view.View
import app.zendavex.FaultSelected
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.api.fault.SummaryFault

class SummaryFaultClickListener(
    private val onItemClick: ((ListEvent, Int) -> Unit)?,
    private val item: SummaryFault,
    private val holder: SummaryFaultAdapter.SummaryFaultViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) = onItemClick?.invoke(FaultSelected(item), holder.bindingAdapterPosition) ?: Unit
}

/*
 * Sends an Action event for a fault row that has both a message and a message label.
 */
package app.ui.faults

import android.view.View
import app.zendavex.FaultEvent
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.api.fault.Fault

class FaultClickListener(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val fault: Fault,
    private val holder: FaultAdapter.FaultViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback?.invoke(FaultEvent.Action(fault), holder.bindingAdapterPosition)
    }
}

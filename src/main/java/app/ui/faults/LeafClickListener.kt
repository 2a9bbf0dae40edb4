/*
 * Sends a Report event for a fault row that none of FaultAdapter's other leaf cases claims.
 */
package app.ui.faults

import android.view.View
import app.zendavex.FaultEvent
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.api.fault.Fault

class LeafClickListener(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val fault: Fault,
    private val holder: FaultAdapter.FaultViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback?.invoke(FaultEvent.Report(fault), holder.bindingAdapterPosition)
    }
}

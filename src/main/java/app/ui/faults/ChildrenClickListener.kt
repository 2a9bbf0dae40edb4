/*
 * Reacts to a tap on a fault row that has sub-faults by sending an OpenFaultList event with the
 * row's name and children.
 */
package app.ui.faults

import android.view.View
import app.zendavex.FaultEvent
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.api.fault.Fault

class ChildrenClickListener(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val children: List<Fault>,
    private val name: String,
    private val holder: FaultAdapter.FaultViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback?.invoke(FaultEvent.OpenFaultList(name, children), holder.bindingAdapterPosition)
    }
}

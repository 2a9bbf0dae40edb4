/*
 * Keeps the adapter's selected list in step with a row's checkbox, then reports the new state as a
 * Toggle event.
 */
package app.ui.faults

import android.widget.CompoundButton
import app.zendavex.BaseTripViewHolder
import app.zendavex.FaultEvent
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.api.fault.Fault

class FaultCheckListener(
    private val adapter: FaultAdapter,
    private val fault: Fault,
    private val holder: BaseTripViewHolder<*>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        if (isChecked) adapter.selected.add(fault)
        else adapter.selected.remove(fault)

        // The cast holds because only FaultAdapter.onBindViewHolder creates this listener, passing
        // its own FaultViewHolder.
        adapter.itemClickListener?.invoke(FaultEvent.Toggle(isChecked, fault), (holder as FaultAdapter.FaultViewHolder).bindingAdapterPosition)
    }
}

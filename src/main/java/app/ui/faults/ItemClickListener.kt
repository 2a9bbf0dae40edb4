/*
 * Handles row taps for two adapters with one class, sending a Support event for a fault or a
 * ClosingErrorAction for a closing error.
 */
package app.ui.faults

import android.os.Parcelable
import android.view.View
import app.zendavex.BaseTripViewHolder
import app.zendavex.ClosingErrorAction
import app.zendavex.FaultEvent
import app.zendavex.ListEvent
import app.quarofen.ClosingErrorAdapter
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.common.ClosingError

// kind 0: a fault row of FaultAdapter; any other kind: a closing error row of ClosingErrorAdapter
class ItemClickListener(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val item: Parcelable,
    private val holder: BaseTripViewHolder<*>,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // item and holder are cast without checks, so kind must agree with both; FaultAdapter
            // passes 0 with a Fault and its own holder.
            0 -> callback?.invoke(FaultEvent.Support(item as Fault), (holder as FaultAdapter.FaultViewHolder).bindingAdapterPosition)
            else -> callback?.invoke(ClosingErrorAction(item as ClosingError), (holder as ClosingErrorAdapter.ClosingErrorViewHolder).bindingAdapterPosition)
        }
    }
}

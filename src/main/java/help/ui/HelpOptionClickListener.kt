/*
 * Sends ShowHelpDialog for a leaf help option outside the photo case, with the position read from
 * the holder at tap time. A null callback makes the tap do nothing.
 */
package help.ui

import android.view.View
import app.zendavex.HelpListEvent
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.api.customerService.HelpOption

class HelpOptionClickListener(
    val callback: ((ListEvent, Int) -> Unit)?,
    val helpOption: HelpOption,
    val viewHolder: HelpListAdapter.HelpOptionViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback?.invoke(HelpListEvent.ShowHelpDialog(helpOption), viewHolder.bindingAdapterPosition)
    }
}

/*
 * Turns a tap on a help option that has children into an OpenHelpList event carrying the option's
 * name and children, plus the holder's current adapter position. Nothing is sent when callback is
 * null.
 */
package help.ui

import android.view.View
import app.zendavex.HelpListEvent
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.api.customerService.HelpOption

class HelpOptionChildrenClickListener(
    val callback: ((ListEvent, Int) -> Unit)?,
    val children: List<HelpOption>,
    val name: String,
    val viewHolder: HelpListAdapter.HelpOptionViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback?.invoke(HelpListEvent.OpenHelpList(name, children), viewHolder.bindingAdapterPosition)
    }
}

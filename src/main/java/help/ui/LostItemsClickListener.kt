/*
 * Sends OpenLostItems with the lost-items row's position read at tap time. It does nothing when
 * callback is null.
 */
package help.ui

import android.view.View
import app.zendavex.HelpListEvent
import app.zendavex.ListEvent

class LostItemsClickListener(
    val callback: ((ListEvent, Int) -> Unit)?,
    val viewHolder: HelpListAdapter.LostItemsViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback?.invoke(HelpListEvent.OpenLostItems, viewHolder.bindingAdapterPosition)
    }
}

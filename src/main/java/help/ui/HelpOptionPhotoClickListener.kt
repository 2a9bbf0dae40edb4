/*
 * Sends OpenHelpOption for a leaf help option with a title, a body and required photos, with the
 * holder's position at tap time. A null callback ignores the tap.
 */
package help.ui

import android.view.View
import app.zendavex.HelpListEvent
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.api.customerService.HelpOption

class HelpOptionPhotoClickListener(
    val callback: ((ListEvent, Int) -> Unit)?,
    val helpOption: HelpOption,
    val viewHolder: HelpListAdapter.HelpOptionViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback?.invoke(HelpListEvent.OpenHelpOption(helpOption), viewHolder.bindingAdapterPosition)
    }
}

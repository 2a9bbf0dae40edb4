package help.ui

import android.view.View
import app.zendavex.IncludedProgressBinding

class LostItemsClickListener(
    val callback: ((IncludedProgressBinding, Int) -> Unit)?,
    val viewHolder: HelpListAdapter.LostItemsViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The position is read at click time, so it may be NO_POSITION while updates are pending.
        callback?.invoke(IncludedProgressBinding.LostItems, viewHolder.bindingAdapterPosition)
    }
}

package app.zendavex

import android.view.View

class HubLocationClickListener(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val holder: HubLocationAdapter.HubLocationViewHolder
) : View.OnClickListener {

    /**
     * The position is read at click time, so it follows the row after items move.
     */
    override fun onClick(v: View) {
        callback?.invoke(ListEvent.ItemClicked, holder.bindingAdapterPosition)
    }
}

/*
 * Reports a vehicle-row click to the nullable callback as ItemClicked, with the holder position
 * read at click time.
 */
package app.zendavex

import android.view.View

class ItemClickListener2(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val holder: VehicleListAdapter.VehicleViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        callback?.invoke(ListEvent.ItemClicked, holder.bindingAdapterPosition)
    }
}

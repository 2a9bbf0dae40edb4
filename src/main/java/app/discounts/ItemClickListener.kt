/*
 * Turns a tap on a whole discount row into a Toggle event and passes the holder's position to the
 * adapter callback, if one is set.
 */
package app.discounts

import android.view.View
import app.zendavex.DiscountListEvent
import app.zendavex.ListEvent

class ItemClickListener(private val callback : ((action : ListEvent, pos : Int) -> Unit)?, private val holder :
DiscountAdapter.DiscountViewHolder
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        // The position is read when the click happens; RecyclerView gives NO_POSITION (-1) for a
        // holder that is no longer bound.
        callback?.invoke(DiscountListEvent.Toggle, holder.bindingAdapterPosition)
    }
}

/*
 * Sends a RegulationsClick event that carries the URL captured at bind time, together with the
 * holder's current position, to the adapter callback.
 */
package app.discounts

import android.view.View
import app.zendavex.DiscountListEvent
import app.zendavex.ListEvent

class RegulationsClickListener(private val callback : ((action : ListEvent, pos : Int) -> Unit)?, private val url : String, private val holder :
DiscountAdapter.DiscountViewHolder
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        callback?.invoke(DiscountListEvent.RegulationsClick(url), holder.bindingAdapterPosition)
    }
}

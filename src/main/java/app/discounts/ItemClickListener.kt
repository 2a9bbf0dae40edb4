package app.discounts

import android.view.View
import app.zendavex.DiscountAction

class ItemClickListener(private val callback : ((action : DiscountAction, pos : Int) -> Unit)?, private val holder :
DiscountAdapter.DiscountViewHolder
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        // Position is read at click time, so later moves are reflected.
        callback?.invoke(DiscountAction.Details, holder.bindingAdapterPosition)
    }
}

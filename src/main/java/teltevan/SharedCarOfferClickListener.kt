/*
 * Click listener for a shared trip row that forwards a SharedCarSelected event with the row's
 * position to the adapter's callback.
 */
package teltevan

import android.view.View
import app.zendavex.ListEvent
import app.zendavex.SharedCarSelected
import pl.calnenex.carsharing.data.api.zendaVex.SharedCarOffer

class SharedCarOfferClickListener(
    private val callback: ((result: ListEvent, position: Int) -> Unit)?,
    private val sharedCarOffer: SharedCarOffer,
    private val holder: BusinessCarGroupAdapter.SharedCarViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is read when the click happens, and a null callback makes the click do
        // nothing.
        callback?.invoke(SharedCarSelected(sharedCarOffer), holder.adapterPosition)
    }
}

/*
 * Click listener for a standard car row that forwards a CarOfferSelected event with the row's
 * position to the adapter's callback.
 */
package teltevan

import android.view.View
import app.zendavex.CarOfferSelected
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.api.zendaVex.CarOffer

class CarOfferClickListener(
    private val callback: ((result: ListEvent, position: Int) -> Unit)?,
    private val carOffer: CarOffer,
    private val holder: BusinessCarGroupAdapter.StandardCarViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is read at click time. It can be RecyclerView.NO_POSITION if the holder is
        // no longer bound, and a null callback ignores the click.
        callback?.invoke(CarOfferSelected(carOffer), holder.adapterPosition)
    }
}

/*
 * Click listener for trip rows. It reports a TripSelected with the trip captured at bind time,
 * plus the holder's adapter position, which is read when the click happens rather than at bind
 * time.
 */
package app.zendavex

import android.view.View
import app.zendavex.BusinessTripAdapter.TripViewHolder
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem

class TripClickListener(
    private val onItemClick: ((ListEvent, Int) -> Unit)?,
    private val tripItem: BusinessTripItem,
    private val holder: TripViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        onItemClick?.invoke(
            TripSelected(
                tripItem
            ),
            holder.bindingAdapterPosition
        )
    }
}

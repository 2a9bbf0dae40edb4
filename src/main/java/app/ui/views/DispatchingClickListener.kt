/*
 * Serves two clicks from one class, chosen by kind. With kind 0, target and holder are the trip
 * fragment and its switch binding. With any other kind, they are a row callback and a ride view
 * holder. A pairing that does not match fails the cast.
 */
package app.ui.views

import android.view.View
import app.adapter.RideAdapter
import databinding.TripTypeSwitchBinding
// ListMode: this file's name for the ride rows' actions, presentation.PassengerAction.
import presentation.PassengerAction as ListMode

class DispatchingClickListener(
    private val kind: Int,
    private val target: Any?,
    private val holder: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as TripDestinationFragment
                val holder = holder as TripTypeSwitchBinding

                fragment.onTripTypeChanged(holder, 0)
                val presenter = fragment.presenter as BusinessTripPresenter
                presenter.durationType = 0

                val presenter2 = fragment.presenter as BusinessTripPresenter
                presenter2.updateSubmitState()
            }
            else -> {
                val holder = holder as RideAdapter.RideViewHolder
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is
                // unbound, and it is passed on unchanged.
                val listener = target as ((ListMode, Int) -> Unit)?
                listener?.invoke(ListMode.MAIN, holder.bindingAdapterPosition)
            }
        }
    }
}

package app.packages.ui

import android.view.View
import app.zendavex.ListEvent
import databinding.TripTypeSwitchBinding
import app.ui.views.BusinessTripPresenter
import app.ui.views.TripDestinationFragment

/**
 * Shared click listener. Kind 0 forwards an item click with the holder's adapter position;
 * any other kind switches the trip type to 1 and refreshes the submit state.
 */
class DispatchClickListener(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> run {
                // The holder is read on each click, not when the listener is made, so
                // bindingAdapterPosition reflects later moves; it is -1 if the holder is no longer
                // bound.
                val holder = argument as AvailablePackagesAdapter.ViewHolder
                (target as ((ListEvent, Int) -> Unit)?)
                    ?.invoke(ListEvent.ItemClicked, holder.bindingAdapterPosition)
            }
            else -> {
                val fragment = target as TripDestinationFragment
                val control = argument as TripTypeSwitchBinding
                // Trip type 1 is set on both the switch and the presenter before the submit state
                // is recomputed, so that check sees the new duration.
                fragment.onTripTypeChanged(control, 1)
                (fragment.presenter as BusinessTripPresenter).durationType = 1
                (fragment.presenter as BusinessTripPresenter).updateSubmitState()
            }
        }
    }
}

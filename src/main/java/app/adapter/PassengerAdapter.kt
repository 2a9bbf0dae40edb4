/*
 * Shows the passengers of a calendar entry, one row per Passenger with a name, an icon and a
 * remove button. Assigning items redraws the whole list. onBindViewHolder passes each passenger
 * and the callback held in selectedItem to PassengerViewHolder. The holder fills the row and, when
 * a callback exists, shows the remove button and wires it to PassengerRemoveClickListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCalendarPersonBinding
import app.carsharing.support.show
import kotlin.properties.Delegates
import pl.calnenex.carsharing.renveNo.module.data.Passenger
import pl.express.traficar.R
import presentation.BaseViewHolder
import presentation.ItemListAdapter
import presentation.PassengerAction
import views.ChildViewFinder

class PassengerAdapter: ItemListAdapter<Passenger>() {

    /**
     * The list starts empty, and the observer runs after every assignment, even of an equal list,
     * refreshing all rows each time.
     */
    override var items: List<Passenger> by
    Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<in Passenger>, position: Int) {
        (holder as PassengerViewHolder).bind(items[position], selectedItem as ((PassengerAction, Int) -> Unit)?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<in Passenger> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.csb_item_calendar_person, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.xPassengerIv
        val xPassengerIv = ChildViewFinder.find(R.id.xPassengerIv, itemView) as ImageView?
        if (xPassengerIv != null) {
            // missingId follows the lookups in order, so if the icon and name are found but the
            // remove button is not, the message names xRemovePassengerBtn.
            missingId = R.id.xPassengerTv
            val xPassengerTv = ChildViewFinder.find(R.id.xPassengerTv, itemView) as TextView?
            if (xPassengerTv != null) {
                missingId = R.id.xRemovePassengerBtn
                val xRemovePassengerBtn = ChildViewFinder.find(R.id.xRemovePassengerBtn, itemView) as ImageView?
                if (xRemovePassengerBtn != null) {
                    val binding = ItemCalendarPersonBinding(
                        xPassengerIv, xRemovePassengerBtn, xPassengerTv, itemView as ConstraintLayout)
                    return PassengerViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    class PassengerViewHolder(private val binding: ItemCalendarPersonBinding)
        : BaseViewHolder<Passenger>(binding.root) {

        override fun bind(item: Passenger, listener: ((PassengerAction, Int) -> Unit)?) {
            binding.xPassengerTv.text = item.passengerName
            // Only the requesting user's row switches to the accent icon; other rows leave the
            // icon as it is.
            if (item.isRequestingUser) {
                binding.xPassengerIv.setImageResource(R.drawable.csb_ic_calendar_man_accent)
            }

            // Without a callback, the remove button is neither shown nor given a click listener.
            if (listener != null) {
                binding.xRemovePassengerBtn.apply {
                    show()
                    setOnClickListener(PassengerRemoveClickListener(listener, this@PassengerViewHolder))
                }
            }
        }
    }
}

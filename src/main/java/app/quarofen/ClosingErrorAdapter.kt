/*
 * Shows a list of closing errors in a RecyclerView, each row an icon and a label picked for the
 * error value. Assigning `items` goes through an observable delegate that redraws every row.
 * `onCreateViewHolder` inflates the row and checks its three child views before wrapping them in a
 * binding. `onBindViewHolder` hands the row's error and the adapter's current click listener to
 * the holder.
 */
package app.quarofen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.ui.binding.IconLabelBinding
import app.ui.faults.ItemClickListener
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pl.calnenex.carsharing.data.common.ClosingError
import pl.express.traficar.R
import androidx.viewbinding.ViewBindings

class ClosingErrorAdapter : BaseListAdapter<ClosingError>() {
    /**
     * The delegate starts empty and runs `afterChange` on every assignment to `items`, even when
     * the new list equals the old one.
     */
    val itemsDelegate = ItemsObserver(emptyList())
    override var items: List<ClosingError> by itemsDelegate

    inner class ItemsObserver(initialValue: List<ClosingError>) :
        ObservableProperty<List<ClosingError>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<ClosingError>, newValue: List<ClosingError>) {
            // No diff is computed between old and new list, so every visible row is rebound after
            // each assignment.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in ClosingError>, position: Int) {
        // The listener is passed on every bind, so rows bound after the listener changes get the
        // new one.
        holder.bind(items[position], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in ClosingError> {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_closing_error, parent, false)
        // Each required child view is looked up in turn; the first missing one is reported
        var missingId = R.id.crArrow
        // The arrow view is required to exist but is not kept in the binding.
        if ((ViewBindings.findChildViewById<android.view.View>(itemView, R.id.crArrow) as ImageView?) != null) {
            // `missingId` moves ahead before each lookup: if `crArrow` is found but `crIcon` is
            // not, the exception names `crIcon`.
            missingId = R.id.crIcon
            val icon = ViewBindings.findChildViewById<android.view.View>(itemView, R.id.crIcon) as ImageView?
            if (icon != null) {
                missingId = R.id.crTitle
                val title = ViewBindings.findChildViewById<android.view.View>(itemView, R.id.crTitle) as TextView?
                if (title != null) {
                    // The row's root is cast to `ConstraintLayout`, so a layout with another root
                    // type throws `ClassCastException` here.
                    val binding = IconLabelBinding(icon, title, itemView as ConstraintLayout)
                    return ClosingErrorViewHolder(binding)
                }
            }
        }
        // Reached only when one of the lookups returned null; the message gives the full resource
        // name of that id.
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    class ClosingErrorViewHolder(val itemBinding: IconLabelBinding) :
        BaseTripViewHolder<ClosingError>(itemBinding.root) {
        override fun bind(item: ClosingError, itemClickListener: ((ListEvent, Int) -> Unit)?) {
            // The click listener is rebuilt on each bind so it carries the item and holder for the
            // current position, with 1 passed as given.
            itemBinding.root.setOnClickListener(ItemClickListener(itemClickListener, item, this, 1))
            // GSM and GPS share the GPS icon, `IS_ALREADY_CLOSED` reuses the door icon, and any
            // other value gets the unknown text and icon.
            when (item) {
                ClosingError.DOOR -> showError(R.string.door_error, R.drawable.ic_error_door_small)
                ClosingError.IGNITION -> showError(R.string.ignition_error, R.drawable.ic_error_ignition_small)
                ClosingError.LIGHT -> showError(R.string.lights_error, R.drawable.ic_error_light_small)
                ClosingError.HANDBRAKE -> showError(R.string.handbrake_error, R.drawable.ic_error_handbrake_small)
                ClosingError.KEY -> showError(R.string.key_error, R.drawable.ic_error_keys_small)
                ClosingError.SEAT -> showError(R.string.seat_error, R.drawable.ic_error_seat_small)
                ClosingError.GSM -> showError(R.string.gsm_error, R.drawable.ic_error_gps_small)
                ClosingError.GPS -> showError(R.string.gps_error, R.drawable.ic_error_gps_small)
                ClosingError.IS_ALREADY_CLOSED -> showError(R.string.already_error, R.drawable.ic_error_door_small)
                ClosingError.TIMEOUT -> showError(R.string.timeout_error, R.drawable.ic_error_timeout_small)
                else -> showError(R.string.unknow_error, R.drawable.ic_error_unknow_small)
            }
        }

        /**
         * Both arguments are resource ids: a string for the label and a drawable for the icon.
         */
        fun showError(textRes: Int, imageRes: Int) {
            itemBinding.label.setText(textRes)
            itemBinding.icon.setImageResource(imageRes)
        }

    }
}

/*
 * Lists hub locations, one row per location with an address line and a title. Each row is built
 * from a layout whose child views are checked by id before the binding is made. Each bind attaches
 * a click listener built from the shared callback and the holder, then fills the two texts.
 */
package app.zendavex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.TwoTextBinding
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.express.traficar.R

class HubLocationAdapter : BaseListAdapter<HubLocation>() {

    class HubLocationViewHolder(
        val binding: TwoTextBinding
    ) : BaseTripViewHolder<HubLocation>(binding.root) {
        override fun bind(item: HubLocation, listener: ((ListEvent, Int) -> Unit)?) {
            // Set on every bind, so a recycled row gets a listener tied to the current callback.
            binding.root.setOnClickListener(HubLocationClickListener(listener, this))
            with(binding) {
                primaryText.text = item.addressDescription
                secondaryText.text = item.title
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in HubLocation> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_hub_location, parent, false)

        // Resolves the child views; the id of the first missing one is reported.
        var missingId = R.id.cityName
        val cityName = ViewBindings.findChildViewById<TextView>(view, R.id.cityName)
        if (cityName != null) {
            // The divider is only checked for presence and is not kept in the binding.
            missingId = R.id.divider
            if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                missingId = R.id.locationName
                val locationName = ViewBindings.findChildViewById<TextView>(view, R.id.locationName)
                if (locationName != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    val binding = TwoTextBinding(view as ConstraintLayout, cityName, locationName)

                    return HubLocationViewHolder(binding)
                }
            }
        }
        // Example: if cityName is found but the divider is not, missingId is R.id.divider here and
        // the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseTripViewHolder<in HubLocation>, position: Int) =
        holder.bind(items[position], itemClickListener as ((ListEvent, Int) -> Unit)?)
}

/*
 * Shows a car's available timeslots as rows of the trip label layout. Each row is bound from an
 * AvailableTimeslot and shows a tinted calendar icon plus the start and end times, each placed
 * into a string resource. A row's click goes through TimeslotClickListener to the
 * itemClickListener that the fragment assigns.
 */
package businesstrip.cartimetable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.carsharing.support.hide
import app.format.DateFormatter
import app.ui.binding.TripLabelBinding
import pl.calnenex.carsharing.data.api.zendaVex.AvailableTimeslot
import pl.express.traficar.R

class CarTimeSlotsAdapter: BaseListAdapter<Any?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in Any?> {
        return SlotViewHolder(
            TripLabelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
    override fun onBindViewHolder(holder: BaseTripViewHolder<in Any?>, position: Int) {
        // The listener's current value is stored in the row at bind time, so a listener assigned
        // later reaches only rows bound after that.
        holder.bind(items[position] , itemClickListener)
    }



    class SlotViewHolder(private val binding: TripLabelBinding) : BaseTripViewHolder<Any?>(binding.root) {

        override fun bind(item: Any?, callback: ((ListEvent, Int) -> Unit)?) {
            // Every item must be an AvailableTimeslot; any other value, or null, makes this cast
            // throw.
            val timeslot = item as AvailableTimeslot
            // The listener is replaced on every bind, so a recycled row reports the timeslot it
            // currently shows.
            binding.root.setOnClickListener(TimeslotClickListener(callback, timeslot, this))
            with(binding) {
                tripStatus.hide()
                val carIcon = AppCompatResources.getDrawable(root.context, R.drawable.ic_calendar)
                businessTripIcon.setImageDrawable(carIcon)
                businessTripIcon.setColorFilter(ContextCompat.getColor(root.context, R.color.neutral_05))
                // Day with month and the 24-hour time are formatted separately and fill the
                // resource's two placeholders in that order; endRentTime below does the same with
                // endDate.
                startRentTime.text =
                    String.format(root.context.getString(R.string.trip_date_from),
                        DateFormatter.formatDate(timeslot.startDate, "dd.MM"),
                        DateFormatter.formatDate(timeslot.startDate, "HH:mm"))
                endRentTime.text =
                    String.format(root.context.getString(R.string.trip_date_to),
                        DateFormatter.formatDate(timeslot.endDate, "dd.MM")
                        ,DateFormatter.formatDate(timeslot.endDate, "HH:mm"))
            }
        }
    }
}

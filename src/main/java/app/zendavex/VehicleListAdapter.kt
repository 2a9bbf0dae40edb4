/*
 * Shows a list that mixes month title rows with vehicle rows. Assigning items goes through
 * ItemsProperty, which diffs the old list against the new one. getItemViewType picks a layout from
 * the item's subtype, and onCreateViewHolder inflates the matching holder. Each bind gets an
 * ItemCountCallback, which turns the clicked binding position into the number of vehicle entries
 * before it and passes that to onItemClick. VehicleViewHolder fills in the date, image, class,
 * status and next button, and TitleViewHolder sets only the month text.
 */
package app.zendavex

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.carsharing.support.loadImage
import app.ui.binding.HistoryItemTitleBinding
import app.ui.binding.ViewVehicleItemBinding
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleStatus
import pl.calnenex.carsharing.data.main.VehicleItem
import pl.express.traficar.R
import java.time.format.DateTimeFormatter

/**
 * Receives the event and a vehicle-only index. Take the rows title, item, item, title, item:
 * clicking binding position 4 counts the two Items before it and reports 2.
 */
class VehicleListAdapter(val onItemClick: (ListEvent, Int) -> Unit) :
    BaseListAdapter<VehicleItem>() {

    /**
     * Every assignment stores the list and then runs ItemsProperty.afterChange, so callers update
     * rows by assigning a whole new list.
     */
    override var items: List<VehicleItem> by ItemsProperty(this)

    override fun getItemCount(): Int = items.size

    /**
     * The when covers both VehicleItem subtypes with no else branch.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is VehicleItem.Item -> VIEW_TYPE_VEHICLE
            is VehicleItem.Title -> VIEW_TYPE_TITLE
        }

    /**
     * Any viewType other than VIEW_TYPE_TITLE gets a vehicle holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in VehicleItem> =
        when (viewType) {
            VIEW_TYPE_TITLE ->
                HistoryItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { binding -> TitleViewHolder(binding) }

            else ->
                ViewVehicleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { binding -> VehicleViewHolder(binding) }
        }

    /**
     * Clicks are reported through ItemCountCallback, which uses the position passed at click
     * time.
     */
    override fun onBindViewHolder(holder: BaseTripViewHolder<in VehicleItem>, position: Int) =
        holder.bind(items[position], ItemCountCallback(this, position))

    class VehicleViewHolder(
        private val binding: ViewVehicleItemBinding
    ) : BaseTripViewHolder<VehicleItem>(binding.root) {

        override fun bind(item: VehicleItem, callback: ((ListEvent, Int) -> Unit)?) = with(binding) {
            // A Title reaching this holder returns early and leaves the views untouched.
            if (item !is VehicleItem.Item) return@with

            // The listener is replaced on every bind, so a reused view reports clicks for its
            // current row.
            root.setOnClickListener(ItemClickListener2(callback, this@VehicleViewHolder))

            val vehicle = item

            // Both format arguments come from startDate, one as day.month and one as
            // hours:minutes. A null date gives empty strings for both.
            val startEndTimesText = itemView.context.getString(
                R.string.trip_date_to,
                vehicle.startDate?.format(DateTimeFormatter.ofPattern("dd.MM")) ?: "",
                vehicle.startDate?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""
            )

            val startEndTimesSpannableText = SpannableString(startEndTimesText)
            val firstColor = ForegroundColorSpan(itemView.context.getColor(R.color.neutral_05))
            val secondColor = ForegroundColorSpan(itemView.context.getColor(R.color.colorBlack))

            // Grey span from the start up to the first occurrence of the hours:minutes text, which
            // usually covers the date part.
            startEndTimesSpannableText.setSpan(
                firstColor,
                0,
                startEndTimesText.indexOf(
                    vehicle.startDate?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: "", 0
                ),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Black span from that same index to the end, so the time itself is shown darker than
            // what comes before it.
            startEndTimesSpannableText.setSpan(
                secondColor,
                startEndTimesText.indexOf(
                    vehicle.startDate?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: "", 0
                ),
                startEndTimesText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            carImageTv.loadImage(
                vehicle.imageUrl
            )

            // A missing vehicleClass falls back to the other_car string.
            startRentTime.text = vehicle.vehicleClass ?: root.context.getString(R.string.other_car)

            endRentTime.text = startEndTimesSpannableText
            // NEW, ENDED and RELOCATION_ORDERED use neutral_05; all cancelled states and SCHEDULED
            // use neutral_09. The when has no else, so adding a VehicleStatus value forces an
            // update here.
            val color = when (vehicle.status) {
                VehicleStatus.ENDED -> itemView.context.getColor((R.color.neutral_05))
                VehicleStatus.CANCELLED -> itemView.context.getColor((R.color.neutral_09))
                VehicleStatus.CANCELLED_AFTER_START_RELOCATION -> itemView.context.getColor(R.color.neutral_09)
                VehicleStatus.CANCELLED_DURING_PRE_AUTHORIZATION -> itemView.context.getColor(R.color.neutral_09)
                VehicleStatus.NEW -> itemView.context.getColor(R.color.neutral_05)
                VehicleStatus.SCHEDULED -> itemView.context.getColor(R.color.neutral_09)
                VehicleStatus.RELOCATION_ORDERED -> itemView.context.getColor(R.color.neutral_05)
            }

            tripStatus.setTextColor(color)
            // NEW and RELOCATION_ORDERED share the reservation_opened text, and CANCELLED and
            // CANCELLED_AFTER_START_RELOCATION share relocation_cancelled.
            tripStatus.text = when (vehicle.status) {
                VehicleStatus.NEW -> root.context.getString(R.string.reservation_opened)
                VehicleStatus.RELOCATION_ORDERED -> root.context.getString(R.string.reservation_opened)
                VehicleStatus.ENDED -> itemView.context.getString(R.string.reservation_ended)
                VehicleStatus.CANCELLED -> root.context.getString(R.string.relocation_cancelled)
                VehicleStatus.CANCELLED_AFTER_START_RELOCATION -> itemView.context.getString(R.string.relocation_cancelled)
                VehicleStatus.CANCELLED_DURING_PRE_AUTHORIZATION -> itemView.context.getString(R.string.relocation_cancelled_druing_pre_auth)
                VehicleStatus.SCHEDULED -> itemView.context.getString(R.string.relocation_scheduled)
            }

            // The next button shows only for NEW, SCHEDULED and RELOCATION_ORDERED; ended and all
            // cancelled states hide it with GONE.
            nextButton.setVisibility(
                when (vehicle.status) {
                    VehicleStatus.NEW -> View.VISIBLE
                    VehicleStatus.CANCELLED -> View.GONE
                    VehicleStatus.CANCELLED_AFTER_START_RELOCATION, VehicleStatus.CANCELLED_DURING_PRE_AUTHORIZATION -> View.GONE
                    VehicleStatus.ENDED -> View.GONE
                    VehicleStatus.SCHEDULED -> View.VISIBLE
                    VehicleStatus.RELOCATION_ORDERED -> View.VISIBLE
                }
            )
        }
    }

    class TitleViewHolder(
        private val binding: HistoryItemTitleBinding
    ) : BaseTripViewHolder<VehicleItem>(binding.root) {

        /**
         * Title rows ignore the callback and set no click listener, so taps on them report
         * nothing.
         */
        override fun bind(item: VehicleItem, callback: ((ListEvent, Int) -> Unit)?) {
            if (item !is VehicleItem.Title) return
            binding.titleText.text = item.month
        }
    }

    /**
     * View type ids only have to differ from each other; getItemViewType and onCreateViewHolder
     * must agree on them.
     */
    private companion object {

        const val VIEW_TYPE_TITLE = 1
        const val VIEW_TYPE_VEHICLE = 2
    }
}

/*
 * Shows business trips grouped under month headers in a RecyclerView. Each entry is a month header
 * or a trip item: getItemViewType maps them to 0 and 1, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the entry and the adapter's click callback to the holder.
 * Trip rows set their status text and colour, pick an icon and format start and end dates. Rows
 * that are not rejected report taps as TripSelected through TripClickListener.
 */
package app.zendavex

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.carsharing.support.hide
import app.carsharing.support.show
import app.ui.binding.TripLabelBinding
import app.ui.binding.TripMonthBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripDateModel
import pl.calnenex.carsharing.data.api.zendaVex.TripStatus
import pl.express.traficar.R

class BusinessTripAdapter : BaseListAdapter<BusinessTripDateModel>() {

    /**
     * Headers reuse the base holder's default type 0, and trip items use 1.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is BusinessTripDateModel.MonthHeader -> BaseTripViewHolder.defaultViewType
            is BusinessTripDateModel.Item -> 1
        }


    /**
     * Each holder binds its own kind of row and ignores the other.
     */
    override fun onBindViewHolder(holder: BaseTripViewHolder<in BusinessTripDateModel>, position: Int) {
        holder.bind(items[position], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in BusinessTripDateModel> =
        if (viewType == BaseTripViewHolder.defaultViewType) {
            val binding = TripMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MonthViewHolder(binding)
        } else {
            val binding = TripLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TripViewHolder(binding)
        }

    /**
     * Sets only the month text and registers no click listener; the callback parameter is never
     * used.
     */
    class MonthViewHolder(
        private val binding: TripMonthBinding
    ) : BaseTripViewHolder<BusinessTripDateModel>(binding.root) {

        override fun bind(item: BusinessTripDateModel, listen: ((ListEvent, Int) -> Unit)?) {
            when (item) {
                is BusinessTripDateModel.MonthHeader -> {
                    binding.month.text = item.month
                }

                is BusinessTripDateModel.Item -> {}
            }
        }
    }

    class TripViewHolder(
        private val binding: TripLabelBinding
    ) : BaseTripViewHolder<BusinessTripDateModel>(binding.root) {

        override fun bind(item: BusinessTripDateModel, onItemClick: ((ListEvent, Int) -> Unit)?) {
            when (item) {
                is BusinessTripDateModel.Item -> {
                    val busyItem = item.businessTripItem
                    val status = busyItem.status
                    val orangeFleet = item.businessTripItem.orangeFleet
                    // A rejected trip gets no listener. The explicit null matters because a
                    // recycled holder may still carry the listener from an earlier trip that was
                    // not rejected.
                    if (status != TripStatus.REJECTED) binding.root.setOnClickListener(
                        TripClickListener(
                            onItemClick,
                            busyItem,
                            this
                        )
                    ) else binding.root.setOnClickListener(null)
                    // Accepted and pending rows show the next button with no end margin, while
                    // rejected rows hide it and take margin_48. Each of these three branches
                    // writes both values because the view may be reused from a row with another
                    // status.
                    when (status) {
                        TripStatus.ACCEPTED -> {
                            binding.tripStatus.text =
                                itemView.context.getString(R.string.trip_accepted)
                            binding.tripStatus.setTextColor(
                                itemView.context.getColor(
                                    R.color.neutral_09
                                )
                            )
                            binding.nextButton.show()
                            setEndMargin(R.dimen.empty)
                        }

                        TripStatus.REJECTED -> {
                            binding.tripStatus.text =
                                itemView.context.getString(R.string.trip_cancelled)
                            binding.tripStatus.setTextColor(
                                itemView.context.getColor(
                                    R.color.error_main
                                )
                            )
                            binding.nextButton.hide()
                            setEndMargin(R.dimen.margin_48)
                        }

                        TripStatus.AWAITING_ACCEPTANCE -> {
                            binding.tripStatus.text =
                                itemView.context.getString(R.string.trip_pending)
                            binding.tripStatus.setTextColor(
                                itemView.context.getColor(
                                    R.color.neutral_05
                                )
                            )
                            binding.nextButton.show()
                            setEndMargin(R.dimen.empty)

                        }

                        else -> {
                            binding.tripStatus.text = itemView.context.getString(R.string.no_info)
                            binding.tripStatus.setTextColor(
                                itemView.context.getColor(
                                    R.color.neutral_09
                                )
                            )
                        }
                    }
                    // A null start or end date leaves both the date and the time part of that
                    // label empty.
                    binding.startRentTime.text =
                        buildDateLabel(R.string.trip_date_from, busyItem.startDate)
                    binding.endRentTime.text =
                        buildDateLabel(R.string.trip_date_to, busyItem.endDate)
                    // Trips outside the orange fleet always get the big icon, whatever their
                    // status. Orange fleet trips get the grey house when rejected and the normal
                    // house otherwise.
                    val icon = when {
                        !orangeFleet -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_traficar_big_icon)
                        status == TripStatus.REJECTED -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_bussines_trip_house_grey)
                        else -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_bussines_trip_house)
                    }
                    binding.businessTripIcon.setImageDrawable(icon)
                }

                is BusinessTripDateModel.MonthHeader -> {}
            }

        }

        /**
         * Fills the label resource with the day and month ("dd.MM") and the time ("HH:mm") as its
         * two format arguments, then greys the text before the time. Example: for "From 05.03
         * 14:30" the time starts at index 11, so spanEnd is 10. Characters 0 to 9 are greyed, and
         * the space and the time keep the default colour.
         */
        private fun buildDateLabel(@StringRes labelId: Int, date: LocalDateTime?): SpannableString {
            val dayMonth = date?.format(DateTimeFormatter.ofPattern("dd.MM")) ?: ""
            val time = date?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""
            val labelText = itemView.context.getString(labelId)
            val fullText = String.format(labelText, dayMonth, time)
            val spannable = SpannableString(fullText)
            // Greys out everything before the time part
            val spanEnd = fullText.indexOf(time) - 1
            // A null date gives an empty time, so indexOf returns 0, spanEnd is -1 and no span is
            // set. A time found at index 1 gives 0 and is skipped as well.
            if (spanEnd > 0) {
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.neutral_05)),
                    0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }


            return spannable
        }

        /**
         * Casting to MarginLayoutParams throws if the parent supplies params without margins.
         * Assigning the params back requests a layout, so the new end margin takes effect.
         */
        private fun setEndMargin(@DimenRes margin: Int) {
            (binding.tripStatus.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = itemView.context.resources.getDimensionPixelSize(margin)
                binding.tripStatus.layoutParams = this
            }
        }
    }
}

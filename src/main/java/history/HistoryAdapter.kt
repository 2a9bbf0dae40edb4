/*
 * Shows a trip history list in a RecyclerView, mixing month header rows with trip rows. Assigning
 * items runs ItemsDelegate, which hands the old and new lists to dispatchDiff and matches rows by
 * id. getItemViewType gives 1 for a title and 2 for a trip, and onCreateViewHolder turns that code
 * into the matching holder. onBindViewHolder passes each row and onItemClick to the holder's bind,
 * then calls onLoadMore when it binds the last row of a list of at least ten rows.
 */
package history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ClickDispatcher
import app.zendavex.ListEvent
import app.zendavex.dispatchDiff
import app.carsharing.support.hide
import app.carsharing.support.setTintedImage
import app.carsharing.support.show
import app.ui.binding.HistoryItemTitleBinding
import app.ui.binding.ItemHistoryBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.main.HistoryItem
import pl.express.traficar.R

class HistoryAdapter : BaseListAdapter<HistoryItem>() {
    /**
     * Invoked on every bind of the last row that meets the size rule, not once per page, so
     * scrolling back to the end can call it again.
     */
    var onLoadMore: (() -> Unit)? = null
    var onItemClick: ((ListEvent, Int) -> Unit)? = null

    /**
     * Each assignment, even of an equal list, goes through ItemsDelegate.afterChange with the
     * previous and new lists.
     */
    override var items: List<HistoryItem> by ItemsDelegate(emptyList(), this)

    override fun getItemCount(): Int = items.size

    /**
     * These codes must match onCreateViewHolder, where 1 builds a TitleViewHolder and any other
     * code builds an ItemViewHolder.
     */
    override fun getItemViewType(pos: Int) =
        when (items[pos]) {
            is HistoryItem.Title -> 1
            is HistoryItem.Item -> 2
        }

    /**
     * Example: with 12 rows, binding position 11 calls onLoadMore. A list of 9 rows never does,
     * even at its last row.
     */
    override fun onBindViewHolder(vh: BaseTripViewHolder<in HistoryItem>, pos: Int) =
        vh.bind(
            items[pos],
            onItemClick
        ).also {
            // request the next page once the last row of a full list is bound
            if (itemCount >= 10
                && pos >= itemCount - 1
            ) {
                onLoadMore?.invoke()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseTripViewHolder<in HistoryItem> =
        if (type == 1) {
            TitleViewHolder(HistoryItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent))
        } else {
            // Passing false keeps the row detached while parent still supplies layout params,
            // since RecyclerView adds the view itself.
            ItemViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    class ItemsDelegate(
        initialValue: List<HistoryItem>,
        private val adapter: HistoryAdapter
    ) : ObservableProperty<List<HistoryItem>>(initialValue) {

        /**
         * ObservableProperty calls this after the new list is stored, so items already returns
         * newValue while the diff is dispatched.
         */
        override fun afterChange(property: KProperty<*>, oldValue: List<HistoryItem>, newValue: List<HistoryItem>) {
            adapter.dispatchDiff(oldValue, newValue, ItemIdEquality.idComparator)
        }
    }

    private class ItemIdEquality {
        companion object {
            /**
             * Two rows count as the same entry when their ids are equal, whatever their subtype or
             * other fields.
             */
            val idComparator = { item1: HistoryItem, item2: HistoryItem -> item1.id == item2.id }
        }
    }

    class ItemViewHolder(private val binding: ItemHistoryBinding) : BaseTripViewHolder<HistoryItem>(binding.root) {

        override fun bind(historyItem: HistoryItem, onItemClick: ((ListEvent, Int) -> Unit)?) {

            // A holder only renders trip rows and leaves its views untouched for any other row.
            if (historyItem !is HistoryItem.Item) return

            // All five stars are reset to empty black first because holders are recycled, and the
            // rating block below only fills stars. Without this reset, stars tinted for an earlier
            // trip would remain.
            binding.historyRatingStarOne.setTintedImage(
                R.drawable.ic_empty_star_history,
                R.color.colorBlack
            )
            binding.historyRatingStarTwo.setTintedImage(
                R.drawable.ic_empty_star_history,
                R.color.colorBlack
            )
            binding.historyRatingStarThree.setTintedImage(
                R.drawable.ic_empty_star_history,
                R.color.colorBlack
            )
            binding.historyRatingStarFour.setTintedImage(
                R.drawable.ic_empty_star_history,
                R.color.colorBlack
            )
            binding.historyRatingStarFive.setTintedImage(
                R.drawable.ic_empty_star_history,
                R.color.colorBlack
            )

            // carType is null when the reservation has no reserved car. In that case the vehicle
            // icon falls to the empty else branch and keeps whatever image the recycled view last
            // had.
            val carType: VehicleType? = historyItem.reservation.reservedCar?.vehicleType
            val isFutureReservation = historyItem.reservation.scheduled

            with(binding.historyRating) {
                // show runs before the scooter check so that a view hidden for an earlier scooter
                // row becomes visible again for other vehicles.
                show()
                //hide if type SCOOTER
                if (carType == VehicleType.SCOOTER) hide()
            }

            with(binding.historyKmValue) {
                show()
                //hide if type SCOOTER
                if (carType == VehicleType.SCOOTER) hide()
            }

            with(binding.vehicleIV) {
                when (carType) {
                    VehicleType.CAR -> {
                        // A scheduled car reservation gets its own icon, while a car trip that is
                        // not scheduled gets the plain car icon.
                        setImageResource(if (isFutureReservation) R.drawable.ic_small_car_reservation else R.drawable.ic_simple_car_square)
                    }

                    VehicleType.SCOOTER -> {
                        setImageResource(R.drawable.ic_electric_scooter_square)
                    }

                    VehicleType.CARGO -> {
                        setImageResource(R.drawable.ic_simple_cargo_square)
                    }

                    else -> {

                    }
                }
            }

            with(binding.historyDateValue) {
                text = historyItem.date
            }

            with(binding.historyKmValue) {
                text = historyItem.distance
            }

            with(binding.historyTimeValue) {
                text = historyItem.time
            }

            with(binding.historyRatingValue) {
                // When there is no rating, the empty_field string is shown. If the context were
                // null, the text would be set to null.
                text = (historyItem.rating?.toString())
                    ?: binding.root.context?.getString(R.string.empty_field)
            }

            // Business trips hide the price. Other trips call show again so that a recycled,
            // hidden price view reappears.
            if (historyItem.isBusinessTripEnabled) binding.historyPriceValue.hide()
            else with(binding.historyPriceValue) {
                show()
                text = historyItem.payment
            }

            // The listener is rebuilt on every bind, so it always carries the onItemClick passed
            // in this time.
            binding.root.setOnClickListener(ClickDispatcher(2, onItemClick, this))

            // Filled stars count the whole part of the rating, with a minimum of one. For example,
            // 1.2 fills one red star, 3.5 fills three medium stars, 4.9 fills four green stars,
            // and only exactly 5.0 fills all five. A null rating, or one above 5.0, matches no
            // branch and leaves every star empty.
            historyItem.rating?.let { rating ->
                when {
                    rating < 2.0 -> {
                        binding.historyRatingStarOne
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorWrongRide)
                    }

                    rating >= 2.0 && rating < 3.0 -> {
                        binding.historyRatingStarOne
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorMediumRide)
                        binding.historyRatingStarTwo
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorMediumRide)
                    }

                    rating >= 3.0 && rating < 4.0 -> {
                        binding.historyRatingStarOne
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorMediumRide)
                        binding.historyRatingStarTwo
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorMediumRide)
                        binding.historyRatingStarThree
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorMediumRide)
                    }

                    rating >= 4.0 && rating < 5.0 -> {
                        binding.historyRatingStarOne
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorCorrectRide)
                        binding.historyRatingStarTwo
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorCorrectRide)
                        binding.historyRatingStarThree
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorCorrectRide)
                        binding.historyRatingStarFour
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorCorrectRide)
                    }

                    rating == 5.0 -> {
                        binding.historyRatingStarOne
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorCorrectRide)
                        binding.historyRatingStarTwo
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorCorrectRide)
                        binding.historyRatingStarThree
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorCorrectRide)
                        binding.historyRatingStarFour
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorCorrectRide)
                        binding.historyRatingStarFive
                            .setTintedImage(R.drawable.ic_star_history, R.color.colorCorrectRide)
                    }
                }
            }
        }
    }

    class TitleViewHolder(private val binding: HistoryItemTitleBinding) :
        BaseTripViewHolder<HistoryItem>(binding.root) {
        override fun bind(historyItem: HistoryItem, onItemClick: ((ListEvent, Int) -> Unit)?) {
            if (historyItem !is HistoryItem.Title) return
            // Header rows show only their month text.
            binding.titleText.text = historyItem.month
        }
    }
}

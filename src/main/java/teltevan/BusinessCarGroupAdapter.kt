/*
 * Shows a mixed list of BusinessCarItem rows in two layouts. getItemViewType maps each item's
 * subtype to an int, and onCreateViewHolder maps that int back to a holder with its inflated
 * layout. onBindViewHolder then passes the item and the adapter's itemClickListener to the
 * holder's bind. Each bind fills the row and installs a click listener that reports a ListEvent
 * and the row position back through that callback.
 */
package teltevan

import android.view.LayoutInflater
import android.view.ViewGroup
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.carsharing.support.load
import pl.calnenex.carsharing.data.main.BusinessCarItem
import app.ui.binding.CarItemBinding
import app.ui.binding.SharedCarItemBinding
import pl.express.traficar.R
import java.time.format.DateTimeFormatter

class BusinessCarGroupAdapter : BaseListAdapter<BusinessCarItem>() {

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch, so these two subtypes must be the only BusinessCarItem kinds; a
     * new subtype has to be added here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BusinessCarItem.StandardCarOfferItem -> TYPE_CAR_OFFER
        is BusinessCarItem.SharedCarOfferItem -> TYPE_SHARED_CAR_OFFER
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in BusinessCarItem>, position: Int) {
        // The callback is read on each bind, so a listener assigned after the adapter is attached
        // still reaches rows bound later.
        holder.bind(items[position], itemClickListener)
    }

    /**
     * The view types come only from getItemViewType, so the else branch is reached only if a third
     * type constant is returned there without a case here. Inflating with attachToRoot false
     * leaves attaching the row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<BusinessCarItem> =
        when (viewType) {
            TYPE_CAR_OFFER -> StandardCarViewHolder(
                CarItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_vehicle_availability, parent, false)
                )
            )
            TYPE_SHARED_CAR_OFFER -> SharedCarViewHolder(
                SharedCarItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_shared_trip, parent, false)
                )
            )
            else -> throw IllegalArgumentException()
        }

    /**
     * Row for a standard car offer. It ignores any other item type passed to bind.
     */
    class StandardCarViewHolder(val itemBinding: CarItemBinding) :
        BaseTripViewHolder<BusinessCarItem>(itemBinding.root) {

        override fun bind(
            item: BusinessCarItem,
            callback: ((ListEvent, Int) -> Unit)?
        ) {
            when (item) {
                is BusinessCarItem.StandardCarOfferItem -> {
                    val carOffer = item.carOffer
                    // The listener is replaced on every bind, so a recycled row reports the offer
                    // it currently shows, not an earlier one.
                    itemBinding.root.setOnClickListener(CarOfferClickListener(callback, carOffer, this))
                    itemBinding.apply {
                        carImageTv.load(carOffer.carModelImageUrl)
                        nameText.text = carOffer.carModelName
                        numberText.text = carOffer.carRegNumber
                        // The label depends only on the limitedAvailability flag. The same flag
                        // later decides in CarOfferSelectionHandler whether a click opens car
                        // details or the private trip prompt.
                        availabilityText.text =
                            if (carOffer.limitedAvailability) root.context.getString(R.string.car_limited_availability)
                            else root.context.getString(R.string.car_no_limited_availability)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Row for a shared trip offer, showing driver, model, destination and the trip's start and end
     * times.
     */
    class SharedCarViewHolder(val itemBinding: SharedCarItemBinding) :
        BaseTripViewHolder<BusinessCarItem>(itemBinding.root) {

        override fun bind(
            item: BusinessCarItem,
            callback: ((ListEvent, Int) -> Unit)?
        ) {
            when (item) {
                is BusinessCarItem.SharedCarOfferItem -> {
                    val sharedCarOffer = item.sharedCarOffer
                    itemBinding.root.setOnClickListener(SharedCarOfferClickListener(callback, sharedCarOffer, this))
                    // This prints day and month with 24-hour time and no year. Both departure and
                    // return use it, and it is built again on each bind.
                    val dateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM, HH:mm")
                    itemBinding.apply {
                        carImageTv.load(sharedCarOffer.carModelImageUrl)
                        // The driver's first and last name are passed as the two format arguments
                        // of the concate_two_strings resource.
                        driverNameText.text = root.context.getString(
                            R.string.concate_two_strings,
                            sharedCarOffer.driverFirstName, sharedCarOffer.driverLastName
                        )
                        carModelNameText.text = sharedCarOffer.carModelName
                        destinationValueText.text = sharedCarOffer.destinationAddress
                        departureValueText.text = sharedCarOffer.startDate.format(dateTimeFormatter)
                        returnValueText.text = sharedCarOffer.endDate.format(dateTimeFormatter)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * The two values only need to differ from each other; they link getItemViewType to
     * onCreateViewHolder.
     */
    companion object {
        private const val TYPE_CAR_OFFER = 1
        private const val TYPE_SHARED_CAR_OFFER = 2
    }
}

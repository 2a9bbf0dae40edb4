/*
 * Binds a list of price packages in which one row may be selected and shown in an expanded layout.
 * onBindViewHolder marks a row selected when its position matches selectedPosition, then passes
 * the item and the adapter's click callback to the holder's bind. bind switches between the
 * selected and unselected containers and fills the pricing texts in both. It also chooses between
 * free and paid stop pricing and wires container clicks to listeners that send the package type
 * and row position back through the callback.
 */
package pricing.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.carsharing.support.hide
import app.carsharing.support.show
import app.ui.binding.PricingTwoStatesItemBinding
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.express.traficar.R

class PricePackageAdapter : BaseListAdapter<PricePackageVersion>() {

    /**
     * Adapter position of the selected package; the initial value of -1 matches no position, so no
     * row starts selected. Rows compare against it only while binding, so after it changes, the
     * affected rows must be rebound to show the new state.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: BaseTripViewHolder<in PricePackageVersion>, position: Int) {
        val viewHolder = holder
        // bind sets this again by comparing against bindingAdapterPosition instead of the position
        // argument.
        viewHolder.itemView.isSelected = selectedPosition == position
        // The adapter's listener is cast to the callback type that bind expects; a null listener
        // stays null, and clicks then do nothing.
        viewHolder.bind(items[position], itemClickListener as ((ListEvent, Int) -> Unit)?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in PricePackageVersion> {
        return PricePackageViewHolder(
            PricingTwoStatesItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }


    /**
     * Inner, so bind can read the adapter's selectedPosition.
     */
    inner class PricePackageViewHolder(val binding: PricingTwoStatesItemBinding) :
        BaseTripViewHolder<PricePackageVersion>(binding.root) {

        override fun bind(item: PricePackageVersion, function: ((ListEvent, Int) -> Unit)?) {
            val item = item as PricePackageVersion
            itemView.isSelected = selectedPosition == bindingAdapterPosition

            val type = (item.type)

            // The badge is set first; the selected branch then hides it whatever the type, and the
            // unselected branch sets it again.
            bindPricingBadge(binding, type)

            // A selected row shows only the selected container and an unselected row only the
            // unselected one, while the texts below are filled in both containers.
            when (selectedPosition == bindingAdapterPosition) {
                true -> {
                    binding.pricingBadgeContainer.hide()
                    binding.unselectedContainer.hide()
                    binding.selectedContainer.show()
                }

                false -> {
                    binding.unselectedContainer.show()
                    bindPricingBadge(binding, item.type)
                    binding.selectedContainer.hide()
                }
            }

            binding.pricingTitle.text = item.displayName
            binding.selectedPricingTitle.text = item.displayName

            binding.selectToForMoreInformation.hide()
            binding.carInfoIconIv.hide()

            // freeStop is nullable, and only an explicit true counts as free, so null is treated
            // like a paid package.
            val isFreePackage = item.freeStop == true
            when (isFreePackage) {
                // Free packages show the free-parking title in both states and hide every day and
                // night stop-price view.
                true -> {
                    binding.freeParkingPricingTitleTv.show()
                    binding.selectedFreeParkingPricingTitleTv.show()
                    binding.parkingPricingTitleTv.hide()
                    binding.dayIcon.hide()
                    binding.nightIcon.hide()
                    binding.parkingPricingTooltipTv.hide()
                    binding.parkingDayPricingRangeTv.hide()
                    binding.parkingDayPricingTv.hide()
                    binding.parkingNightPricingRangeTv.hide()
                    binding.parkingNightPricingTv.hide()
                    binding.freeParkingPricingTitleTv.show()

                }

                false -> {

                    val stopDay = item.stopDay?.let {
                        binding.root.context.getString(
                            R.string.currency_with_value_precise,
                            it.toDouble()
                        ) ?: binding.root.context.getString(
                            R.string.empty_field
                        )
                    } ?: binding.root.context.getString(
                        R.string.empty_field
                    )

                    // Same formatting and fallback for the night stop price.
                    val stopNight = item.stopNight?.let {
                        binding.root.context.getString(
                            R.string.currency_with_value_precise,
                            it.toDouble()
                        ) ?: binding.root.context.getString(
                            R.string.empty_field
                        )
                    } ?: binding.root.context.getString(
                        R.string.empty_field
                    )


                    binding.selectedFreeParkingPricingTitleTv.hide()
                    binding.freeParkingPricingTitleTv.hide()
                    binding.dayIcon.show()
                    binding.nightIcon.show()
                    binding.parkingPricingTooltipTv.show()
                    binding.parkingDayPricingRangeTv.show()
                    binding.parkingDayPricingTv.show()
                    binding.parkingDayPricingTv.text =
                        stopDay
                    binding.parkingNightPricingRangeTv.show()
                    binding.parkingNightPricingTv.show()
                    binding.parkingNightPricingTv.text =
                        stopNight
                    binding.parkingPricingTitleTv.show()
                    // The stop-minute title is formatted from paidReservationCurrent, not from the
                    // day or night prices.
                    binding.parkingPricingTitleTv.text =
                        binding.root.context.getString(
                            R.string.car_info_pln_per_stop_minute_detailed,
                            item.paidReservationCurrent
                        )
                }
            }

            // A null or blank periodHours formats start as a per-start fee; otherwise start and
            // periodHours both fill the per-time format, for example a periodHours of "3" becomes
            // its second argument.
            if (item.periodHours.isNullOrBlank()) {
                binding.startingCost.text = binding.root.context.getString(
                    R.string.car_info_pln_per_start_detailed,
                    item.start
                )
                binding.selectedStartingCost.text =
                    binding.root.context.getString(
                        R.string.car_info_pln_per_start_detailed,
                        item.start
                    )

            } else {
                binding.startingCost.text =
                    binding.root.context.getString(
                        R.string.car_info_pln_per_time_detailed,
                        item.start,
                        item.periodHours
                    )

                binding.selectedStartingCost.text =
                    binding.root.context.getString(
                        R.string.car_info_pln_per_time_detailed,
                        item.start,
                        item.periodHours
                    )
            }


            // The distance cost is the same in both containers.
            binding.distanceCost.text = binding.root.context.getString(
                R.string.car_info_pln_per_km,
                item.km
            )

            binding.selectedDistanceCost.text = binding.root.context.getString(
                R.string.car_info_pln_per_km,
                item.km
            )

            // With a null type, both containers are left without click listeners.
            binding.unselectedContainer.setOnClickListener(null)
            // Listeners are cleared first because a recycled holder would otherwise keep the
            // previous item's listeners.
            binding.selectedContainer.setOnClickListener(null)
            // Unselected taps go to PackageClickListener and selected taps to
            // PackageDetailsClickListener; both report the holder's position as it is at click
            // time.
            type?.let { type ->
                binding.unselectedContainer.setOnClickListener(
                    PackageClickListener(function, type, holder = this@PricePackageViewHolder)
                )

                binding.selectedContainer.setOnClickListener(
                    PackageDetailsClickListener(function, type, holder = this@PricePackageViewHolder)
                )
            }


        }

        /**
         * Only the two PERIOD types show the badge; any other type, null included, hides it.
         */
        private fun bindPricingBadge(binding: PricingTwoStatesItemBinding, type: PackageType?) {
            when (type) {
                PackageType.PERIOD_3H, PackageType.PERIOD_4H -> {
                    binding.pricingBadgeContainer.show()
                }

                else -> {
                    binding.pricingBadgeContainer.hide()
                }
            }
        }
    }
}

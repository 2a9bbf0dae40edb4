/*
 * Lists price packages as two-state cards, with a selected and an unselected container inside
 * every item. The externally set selectedPosition decides which container each holder shows.
 * onBindViewHolder marks the item view as selected and hands the item and the adapter's click
 * listener to PackageViewHolder.bind. bind fills both containers with the same package text, so a
 * change of selection only flips visibility. It also wires each container to a listener that
 * reports the package and the holder's current position.
 */
package app.reservation.pricing

import app.zendavex.ListEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.PackageListItem
import app.carsharing.support.hide
import app.carsharing.support.show
import app.ui.binding.PricingTwoStatesItemBinding
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.express.traficar.R

class PackageAdapter : BaseListAdapter<PricePackageVersion>() {
    /**
     * -1 means no package is selected, so every card starts unselected. After changing the value,
     * the caller must notify the old and new positions so that they rebind.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: BaseTripViewHolder<in PricePackageVersion>, position: Int) {
        // bind repeats this check using bindingAdapterPosition.
        holder.itemView.isSelected = selectedPosition == position
        holder.bind(items[position], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in PricePackageVersion> {
        val binding = PricingTwoStatesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PackageViewHolder(binding)
    }

    inner class PackageViewHolder(val binding: PricingTwoStatesItemBinding) : BaseTripViewHolder<PricePackageVersion>(binding.root) {

        // Only the period packages show the pricing badge.
        fun bindPricingBadge(b: PricingTwoStatesItemBinding, type: PackageType?) {
            // A null type falls to the else branch and hides the badge.
            when (type) {
                PackageType.PERIOD_3H -> b.pricingBadgeContainer.show()
                PackageType.PERIOD_4H -> b.pricingBadgeContainer.show()
                else -> b.pricingBadgeContainer.hide()
            }
        }

        override fun bind(item: PricePackageVersion, listener: ((ListEvent, Int) -> Unit)?) {
            val pricePackageVersion = item as PricePackageVersion
            itemView.isSelected = this@PackageAdapter.selectedPosition == bindingAdapterPosition
            val type = pricePackageVersion.type
            val binding = this.binding
            // The branch below decides the final badge state: the selected branch hides the badge
            // and the unselected branch sets it again from the type.
            bindPricingBadge(binding, type)
            val selectedPosition = this@PackageAdapter.selectedPosition
            val bindingAdapterPosition = bindingAdapterPosition
            val selectedContainer = binding.selectedContainer
            val unselectedContainer = binding.unselectedContainer
            // For example, with selectedPosition 2 the holder at position 2 shows only the
            // selected container without a badge, and every other holder shows the unselected
            // container.
            if (selectedPosition == bindingAdapterPosition) {
                binding.pricingBadgeContainer.hide()
                unselectedContainer.hide()
                selectedContainer.show()
            } else {
                unselectedContainer.show()
                bindPricingBadge(binding, pricePackageVersion.type)
                selectedContainer.hide()
            }
            binding.pricingTitle.text = pricePackageVersion.displayName
            binding.selectedPricingTitle.text = pricePackageVersion.displayName
            // The information hint and the info icon are hidden on every card, whatever its state.
            binding.selectToForMoreInformation.hide()
            binding.carInfoIconIv.hide()
            // freeStop is nullable. Only an explicit true shows the free-parking titles; null or
            // false shows the day and night stop prices.
            val areEqual = pricePackageVersion.freeStop == true
            val parkingNightPricingRangeTv = binding.parkingNightPricingRangeTv
            val parkingDayPricingRangeTv = binding.parkingDayPricingRangeTv
            val parkingPricingTooltipTv = binding.parkingPricingTooltipTv
            val nightIcon = binding.nightIcon
            val dayIcon = binding.dayIcon
            val selectedFreeParkingPricingTitleTv = binding.selectedFreeParkingPricingTitleTv
            val parkingNightPricingTv = binding.parkingNightPricingTv
            val parkingDayPricingTv = binding.parkingDayPricingTv
            val parkingPricingTitleTv = binding.parkingPricingTitleTv
            val freeParkingPricingTitleTv = binding.freeParkingPricingTitleTv
            val root = binding.root
            if (areEqual) {
                freeParkingPricingTitleTv.show()
                selectedFreeParkingPricingTitleTv.show()
                parkingPricingTitleTv.hide()
                dayIcon.hide()
                nightIcon.hide()
                parkingPricingTooltipTv.hide()
                parkingDayPricingRangeTv.hide()
                parkingDayPricingTv.hide()
                parkingNightPricingRangeTv.hide()
                parkingNightPricingTv.hide()
                freeParkingPricingTitleTv.show()
            } else {
                // A missing stop price falls back to the empty field string, and a present one is
                // converted to Double for the precise currency format.
                val string = pricePackageVersion.stopDay?.let {
                    root.context.getString(R.string.currency_with_value_precise, it.toDouble())
                } ?: root.context.getString(R.string.empty_field)
                val string2 = pricePackageVersion.stopNight?.let {
                    root.context.getString(R.string.currency_with_value_precise, it.toDouble())
                } ?: root.context.getString(R.string.empty_field)
                selectedFreeParkingPricingTitleTv.hide()
                freeParkingPricingTitleTv.hide()
                dayIcon.show()
                nightIcon.show()
                parkingPricingTooltipTv.show()
                parkingDayPricingRangeTv.show()
                parkingDayPricingTv.show()
                parkingDayPricingTv.text = string
                parkingNightPricingRangeTv.show()
                parkingNightPricingTv.show()
                parkingNightPricingTv.text = string2
                parkingPricingTitleTv.show()
                // The per-minute stop title is filled from paidReservationCurrent.
                parkingPricingTitleTv.text = root.context.getString(R.string.car_info_pln_per_stop_minute_detailed, pricePackageVersion.paidReservationCurrent)
            }
            val periodHours = pricePackageVersion.periodHours
            val selectedStartingCost = binding.selectedStartingCost
            val startingCost = binding.startingCost
            // A non-blank periodHours switches both starting-cost labels to the per-time format
            // with start and hours. A null or blank value gives the per-start format with start
            // alone.
            if (!periodHours.isNullOrBlank()) {
                startingCost.text = root.context.getString(R.string.car_info_pln_per_time_detailed, pricePackageVersion.start, pricePackageVersion.periodHours)
                selectedStartingCost.text = root.context.getString(R.string.car_info_pln_per_time_detailed, pricePackageVersion.start, pricePackageVersion.periodHours)
            } else {
                startingCost.text = root.context.getString(R.string.car_info_pln_per_start_detailed, pricePackageVersion.start)
                selectedStartingCost.text = root.context.getString(R.string.car_info_pln_per_start_detailed, pricePackageVersion.start)
            }
            // Distance cost uses the same km format in both containers.
            val distanceCost = root.context.getString(R.string.car_info_pln_per_km, pricePackageVersion.km)
            binding.distanceCost.text = distanceCost
            val selectedDistanceCost = root.context.getString(R.string.car_info_pln_per_km, pricePackageVersion.km)
            binding.selectedDistanceCost.text = selectedDistanceCost
            // New listeners are created on every bind so they carry the package currently bound.
            // Both containers report a PricePackageItem with the holder's position at click time.
            unselectedContainer.setOnClickListener(PackageDetailClickListener(listener, pricePackageVersion, this))
            selectedContainer.setOnClickListener(PackageSelectClickListener(listener, pricePackageVersion, this))
        }
    }
}

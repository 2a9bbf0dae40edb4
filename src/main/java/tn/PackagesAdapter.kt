/*
 * Shows price packages in a list where one row at a time is drawn as selected, by comparing
 * selectedPosition with the row's position. Each bind swaps between a selected and an unselected
 * container, fills both with the same prices, and shows either a free-parking title or day and
 * night parking prices. Four listener classes, built fresh per bind, turn taps into list events.
 * The two containers report a PricePackageItem, and the info icon and the more-information link
 * report a PackageTypeItem, each with the holder's current position.
 */
package tn

import app.zendavex.ListEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.PricingTwoStatesItemBinding
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.PackageListItem
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.express.traficar.R
import app.carsharing.support.hide
import app.carsharing.support.show

class PackagesAdapter : BaseListAdapter<PricePackageVersion>() {

    /**
     * A value of -1 selects no row. Setting it does not notify the adapter, so rows change only
     * when they are next bound.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in PricePackageVersion> = PackageViewHolder(
        PricingTwoStatesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: BaseTripViewHolder<in PricePackageVersion>, position: Int) {
        holder.itemView.isSelected = selectedPosition == position
        // The holder receives the adapter-wide itemClickListener, which it passes into the click
        // listeners it builds.
        holder.bind(items[position], itemClickListener)
    }

    inner class PackageViewHolder(
        private val binding: PricingTwoStatesItemBinding
    ) : BaseTripViewHolder<PricePackageVersion>(binding.root) {

        // The badge is only shown for the 3h and 4h period packages
        private fun bindBadge(type: PackageType?) {
            binding.pricingBadgeContainer.run {
                when (type) {
                    PackageType.PERIOD_3H, PackageType.PERIOD_4H -> show()
                    else -> hide()
                }
            }
        }

        override fun bind(item: PricePackageVersion, itemClickListener: ((ListEvent, Int) -> Unit)?) {
            val pack = item as PricePackageVersion
            // The row's own view state follows the same comparison that picks the container below.
            itemView.isSelected = selectedPosition == bindingAdapterPosition
            bindBadge(pack.type)
            val isSelected = selectedPosition == bindingAdapterPosition
            val selectedBinding = binding.selectedContainer
            val unselectedBinding = binding.unselectedContainer
            // A selected row hides the badge together with the unselected container. An unselected
            // row shows the badge again only for the 3h and 4h types: PERIOD_3H unselected shows
            // it, PERIOD_3H selected does not.
            if (isSelected) {
                binding.pricingBadgeContainer.hide()
                unselectedBinding.hide()
                selectedBinding.show()
            } else {
                unselectedBinding.show()
                bindBadge(pack.type)
                selectedBinding.hide()
            }

            with(binding.root.context) {
                // The label plus a space goes before most price texts; the parking title and the
                // empty-field fallbacks go without it.
                val pack_start = "${getString(R.string.packages_purchased_start_label)} "
                binding.pricingTitle.text = pack.displayName
                binding.selectedPricingTitle.text = pack.displayName
                // Only freeStop true gives free parking; false and null both take the priced
                // branch.
                if (pack.freeStop == true) {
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
                } else {
                    // A stopDay of 0.5 becomes the label, a space and currency_with_value_precise
                    // of 0.5. A null stopDay shows the empty_field text alone.
                    val stopDayPrice = pack.stopDay?.let {
                        "$pack_start${getString(R.string.currency_with_value_precise, it.toDouble())}"
                    } ?: getString(R.string.empty_field)
                    val stopNightPrice = pack.stopNight?.let {
                        "$pack_start${getString(R.string.currency_with_value_precise, it.toDouble())}"
                    } ?: getString(R.string.empty_field)
                    binding.freeParkingPricingTitleTv.hide()
                    binding.selectedFreeParkingPricingTitleTv.hide()
                    binding.freeParkingPricingTitleTv.hide()

                    binding.dayIcon.show()
                    binding.nightIcon.show()
                    binding.parkingPricingTooltipTv.show()

                    binding.parkingDayPricingRangeTv.show()
                    binding.parkingDayPricingTv.show()
                    binding.parkingDayPricingTv.text = stopDayPrice

                    binding.parkingNightPricingRangeTv.show()
                    binding.parkingNightPricingTv.show()
                    binding.parkingNightPricingTv.text = stopNightPrice

                    binding.parkingPricingTitleTv.show()
                    binding.parkingPricingTitleTv.text = getString(
                        R.string.car_info_pln_per_stop_minute_detailed_minimal_cost,
                        pack.paidReservationCurrent
                    )
                }

                // Null or blank periodHours uses the per-start format with start alone. Otherwise
                // periodHours, such as "3", is passed with start to the per-time format. Both
                // containers get the same text.
                if (pack.periodHours.isNullOrBlank()) {
                    val default = getString(
                        R.string.car_info_pln_per_start_detailed,
                        pack.start
                    )
                    binding.startingCost.text = "$pack_start$default"
                    binding.selectedStartingCost.text = "$pack_start$default"
                } else {
                    val detailed = getString(
                        R.string.car_info_pln_per_time_detailed,
                        pack.start,
                        pack.periodHours
                    )
                    binding.startingCost.text = "$pack_start$detailed"
                    binding.selectedStartingCost.text = "$pack_start$detailed"
                }
                // The km price goes to both containers, so switching selection shows matching
                // values.
                val distanceCost = "$pack_start${getString(R.string.car_info_pln_per_km, pack.km)}"
                binding.distanceCost.text = distanceCost
                binding.selectedDistanceCost.text = distanceCost
            }

            // Listeners are replaced on every bind, so each one captures the package this holder
            // now shows.
            binding.carInfoIcon.setOnClickListener(
                PackageTypeInfoClickListener(itemClickListener, pack, this)
            )

            binding.unselectedContainer.setOnClickListener(
                UnselectedPackageClickListener(itemClickListener, pack, this)
            )
            binding.selectedContainer.setOnClickListener(
                SelectedPackageClickListener(itemClickListener, pack, this)
            )
            binding.selectToForMoreInformation.setOnClickListener(
                PackageTypeClickListener(itemClickListener, pack, this)
            )
        }
    }
}

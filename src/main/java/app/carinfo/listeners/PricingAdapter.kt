/*
 * Renders PricePackageVersion price packages as list cards and reports taps on a card through the
 * list's click listener. onCreateViewHolder inflates item_car_info_pricing, looks up each required
 * child view in turn and wraps them in an ItemCarInfoPricingBinding held by a PricingViewHolder.
 * onBindViewHolder hands bind the item at the position together with itemClickListener. bind fills
 * the title, parking, starting-cost and distance texts, shows a badge for the PERIOD_3H and
 * PERIOD_4H package types, and attaches a PricingItemClickListener.
 */
package app.carinfo.listeners

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import databinding.ItemCarInfoPricingBinding
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.express.traficar.R
import app.carsharing.support.hide
import app.carsharing.support.show
import views.ViewLookup
import android.view.LayoutInflater

class PricingAdapter : BaseListAdapter<PricePackageVersion>() {

    class PricingViewHolder(val itemBinding: ItemCarInfoPricingBinding) : BaseTripViewHolder<PricePackageVersion>(itemBinding.root) {
        override fun bind(item: PricePackageVersion, listener: ((ListEvent, Int) -> Unit)?) {
            item as PricePackageVersion
            itemBinding.pricingTitleTv.text = item.displayName
            // freeStop is nullable, and only an explicit true counts as free parking, so both null
            // and false take the paid branch.
            val isFreeParking = item.freeStop == true
            // Each branch sets both labels because a recycled holder would otherwise keep the
            // visibility left by the previous item.
            if (isFreeParking) {
                itemBinding.freeParkingPricingTitleTv.show()
                itemBinding.parkingPricingTitleTv.hide()
            } else {
                itemBinding.freeParkingPricingTitleTv.hide()
                itemBinding.parkingPricingTitleTv.show()
                itemBinding.parkingPricingTitleTv.apply {
                    // The string resource is filled with paidReservationCurrent as its argument.
                    text = itemBinding.root.context.getString(R.string.car_info_pln_per_stop_minute_detailed, item.paidReservationCurrent)
                }
            }
            // The badge shows only for the two period types and is hidden for every other type,
            // including a null type, so a recycled card does not keep a stale badge.
            when (item.type) {
                PackageType.PERIOD_3H, PackageType.PERIOD_4H -> {
                    itemBinding.pricingBadgeContainer.show()
                }
                else -> {
                    itemBinding.pricingBadgeContainer.hide()
                }
            }
            // A non-blank periodHours selects the per-time format with start and periodHours as
            // arguments. A null, empty or whitespace-only value selects the per-start format with
            // start alone. For example, "3" uses the per-time string and " " uses the per-start
            // string.
            if (!item.periodHours.isNullOrBlank()) {
                itemBinding.startingCostTv.text = itemBinding.root.context.getString(R.string.car_info_pln_per_time_detailed, item.start, item.periodHours)
            } else {
                itemBinding.startingCostTv.text = itemBinding.root.context.getString(R.string.car_info_pln_per_start_detailed, item.start)
            }
            itemBinding.distanceCostTv.text = itemBinding.root.context.getString(R.string.car_info_pln_per_km, item.km)
            // A new click listener is created on each bind, and it reads the holder's adapter
            // position at click time rather than the position at bind time.
            itemBinding.container.setOnClickListener(PricingItemClickListener(listener, item, this))
        }
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in PricePackageVersion>, position: Int) {
        // The annotation silences the warning for the unchecked cast of itemClickListener to the
        // listener type that bind takes.
        @Suppress("UNCHECKED_CAST")
        holder.bind(items[position], itemClickListener as ((ListEvent, Int) -> Unit)?)
    }

    /**
     * The row is inflated without being attached to the parent. The children are then checked one
     * at a time in a fixed order, and the first missing one ends the chain so it can be reported
     * by name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in PricePackageVersion> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_car_info_pricing, parent, false)
        // missingId holds the last looked-up ID so a missing view can be reported by name
        var missingId = com.appsflyer.R.id.container
        // The container ID comes from com.appsflyer.R, while the other IDs come from the app's R.
        val container = ViewLookup.findChildViewById(com.appsflyer.R.id.container, view) as ConstraintLayout?
        if (container != null) {
            missingId = R.id.distanceCostTv
            val distanceCostTv = ViewLookup.findChildViewById(R.id.distanceCostTv, view) as TextView?
            if (distanceCostTv != null) {
                missingId = R.id.freeParkingPricingTitleTv
                val freeParkingPricingTitleTv = ViewLookup.findChildViewById(R.id.freeParkingPricingTitleTv, view) as TextView?
                if (freeParkingPricingTitleTv != null) {
                    missingId = R.id.parkingPricingTitleTv
                    val parkingPricingTitleTv = ViewLookup.findChildViewById(R.id.parkingPricingTitleTv, view) as TextView?
                    if (parkingPricingTitleTv != null) {
                        missingId = R.id.pricingBadgeContainer
                        val pricingBadgeContainer = ViewLookup.findChildViewById(R.id.pricingBadgeContainer, view) as LinearLayout?
                        if (pricingBadgeContainer != null) {
                            missingId = R.id.pricing_badgeTv
                            // pricing_badgeTv is only checked for presence and is not passed to
                            // the binding.
                            if ((ViewLookup.findChildViewById(R.id.pricing_badgeTv, view) as TextView?) != null) {
                                missingId = R.id.pricingTitleTv
                                val pricingTitleTv = ViewLookup.findChildViewById(R.id.pricingTitleTv, view) as TextView?
                                if (pricingTitleTv != null) {
                                    missingId = R.id.startingCostTv
                                    val startingCostTv = ViewLookup.findChildViewById(R.id.startingCostTv, view) as TextView?
                                    if (startingCostTv != null) {
                                        // The inflated root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        val root = view as ConstraintLayout
                                        // The arguments follow the order of the binding's
                                        // constructor parameters. Swapping two views of the same
                                        // type would compile but would bind the wrong widgets.
                                        val binding = ItemCarInfoPricingBinding(root, container, distanceCostTv, freeParkingPricingTitleTv, parkingPricingTitleTv, pricingBadgeContainer, pricingTitleTv, startingCostTv)
                                        return PricingViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and missingId then names that
        // view. For example, if pricingTitleTv is absent, the message carries the resource name of
        // pricingTitleTv.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

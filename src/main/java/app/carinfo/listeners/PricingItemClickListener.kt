/*
 * Handles a tap on a pricing card by wrapping the bound item in PackageListItem.PricePackageItem
 * and passing it, with the holder's current bindingAdapterPosition, to the optional action.
 */
package app.carinfo.listeners

import android.view.View
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import app.zendavex.PackageListItem

class PricingItemClickListener(private val action: ((PackageListItem, Int) -> Unit)?, private val item: PricePackageVersion, private val holder: PricingAdapter.PricingViewHolder) : View.OnClickListener {
    override fun onClick(it: View?) { action?.invoke(PackageListItem.PricePackageItem(item), holder.bindingAdapterPosition) }
}

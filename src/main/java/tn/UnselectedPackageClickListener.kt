/*
 * Reports a tap on the unselected container exactly as SelectedPackageClickListener does: a
 * PricePackageItem with the package and the holder's current position.
 */
package tn

import app.zendavex.ListEvent
import android.view.View
import app.zendavex.PackageListItem
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

class UnselectedPackageClickListener(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val packageVersion: PricePackageVersion,
    private val viewHolder: PackagesAdapter.PackageViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        callback?.invoke(PackageListItem.PricePackageItem(packageVersion), viewHolder.bindingAdapterPosition)
    }
}

/*
 * Reports a tap on the selected container as a PricePackageItem carrying the whole package and the
 * holder's position at tap time; nothing happens when the callback is null.
 */
package tn

import app.zendavex.ListEvent
import android.view.View
import app.zendavex.PackageListItem
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

class SelectedPackageClickListener(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val packageVersion: PricePackageVersion,
    private val viewHolder: PackagesAdapter.PackageViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        callback?.invoke(PackageListItem.PricePackageItem(packageVersion), viewHolder.bindingAdapterPosition)
    }
}

/*
 * Sends a PackageTypeItem for the bound package to the list callback, with a null type reported as
 * STANDARD.
 */
package tn

import app.zendavex.ListEvent
import android.view.View
import app.zendavex.PackageListItem
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.reservation.PackageType

class PackageTypeClickListener(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val packageVersion: PricePackageVersion,
    private val viewHolder: PackagesAdapter.PackageViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        callback?.invoke(
            PackageListItem.PackageTypeItem(packageVersion.type ?: PackageType.STANDARD),
            viewHolder.bindingAdapterPosition,
        )
    }
}

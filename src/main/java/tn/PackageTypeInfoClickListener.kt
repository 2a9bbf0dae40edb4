/*
 * Sends the same PackageTypeItem event as PackageTypeClickListener, with a null type becoming
 * STANDARD, so the callback sees info-icon taps and select-for-more taps alike.
 */
package tn

import app.zendavex.ListEvent
import android.view.View
import app.zendavex.PackageListItem
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.reservation.PackageType

class PackageTypeInfoClickListener(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val packageVersion: PricePackageVersion,
    private val viewHolder: PackagesAdapter.PackageViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null callback makes the tap a no-op.
        callback?.invoke(
            PackageListItem.PackageTypeItem(packageVersion.type ?: PackageType.STANDARD),
            viewHolder.bindingAdapterPosition,
        )
    }
}

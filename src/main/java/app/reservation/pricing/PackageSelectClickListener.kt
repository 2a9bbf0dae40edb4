/*
 * Click listener for the selected package card. It passes the package, wrapped as a
 * PricePackageItem, and the holder's current position to the adapter callback, and does nothing
 * when the callback is null.
 */
package app.reservation.pricing

import app.zendavex.ListEvent
import android.view.View
import app.zendavex.PackageListItem
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

class PackageSelectClickListener(val callback: ((ListEvent, Int) -> Unit)?,
                                 val packageVersion: PricePackageVersion,
                                 val holder: PackageAdapter.PackageViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback?.invoke(PackageListItem.PricePackageItem(packageVersion), holder.bindingAdapterPosition)
    }
}

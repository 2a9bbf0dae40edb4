/*
 * Click listener for a package row's selected container; it sends the same event as
 * PackageClickListener, and a null callback makes clicks do nothing.
 */
package pricing.ui

import android.view.View
import app.zendavex.ListEvent
import app.zendavex.PackageListItem
import pl.calnenex.carsharing.data.api.reservation.PackageType

class PackageDetailsClickListener(
    val onSelect: ((ListEvent, Int) -> Unit)?,
    val packageType: PackageType,
    val holder: PricePackageAdapter.PricePackageViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        onSelect?.invoke(PackageListItem.PackageTypeItem(packageType), holder.bindingAdapterPosition)
    }
}

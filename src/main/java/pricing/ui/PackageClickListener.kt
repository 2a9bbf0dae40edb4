/*
 * Click listener for a package row's unselected container; it reports the package type and the
 * row's current adapter position to the optional callback.
 */
package pricing.ui

import android.view.View
import app.zendavex.ListEvent
import app.zendavex.PackageListItem
import pl.calnenex.carsharing.data.api.reservation.PackageType

class PackageClickListener(
    val onSelect: ((ListEvent, Int) -> Unit)?,
    val packageType: PackageType,
    val holder: PricePackageAdapter.PricePackageViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        onSelect?.invoke(PackageListItem.PackageTypeItem(packageType), holder.bindingAdapterPosition)
    }
}

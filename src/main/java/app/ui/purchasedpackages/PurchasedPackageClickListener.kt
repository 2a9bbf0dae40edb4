/*
 * Forwards a click to the optional callback as ItemClicked, with the holder's binding adapter
 * position read at click time.
 */
package app.ui.purchasedpackages

import android.view.View
import app.zendavex.ListEvent

class PurchasedPackageClickListener(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val holder: PurchasedPackagesAdapter.PurchasedPackageViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback?.invoke(ListEvent.ItemClicked, holder.bindingAdapterPosition)
    }
}

/*
 * Forwards a click as ListEvent.ItemClicked with the holder's current adapter position, or does
 * nothing when there is no callback.
 */
package app.zendavex

import android.view.View

class ItemClickListener(
    val callback: ((ListEvent, Int) -> Unit)?,
    val holder: AddressAutocompleteAdapter.AddressViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View) = callback?.invoke(ListEvent.ItemClicked, holder.bindingAdapterPosition) ?: Unit
}

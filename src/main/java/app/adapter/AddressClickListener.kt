/*
 * Forwards a tap on an address row to the adapter's callback as PassengerAction.MAIN, together
 * with the row's current adapter position.
 */
package app.adapter

import android.view.View
import presentation.PassengerAction

class AddressClickListener(
    private val listener: ((PassengerAction, Int) -> Unit)?,
    private val holder: AddressAdapter.AddressViewHolder) : View.OnClickListener
{
    override fun onClick(view: View?) {
        listener?.invoke(PassengerAction.MAIN, holder.bindingAdapterPosition)
    }
}

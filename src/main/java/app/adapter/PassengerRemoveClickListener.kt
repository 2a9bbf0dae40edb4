/*
 * Reports a tap on a passenger's remove button to the callback as
 * PassengerAction.REMOVE_PASSENGER, with the row's current adapter position.
 */
package app.adapter

import android.view.View
import presentation.PassengerAction

class PassengerRemoveClickListener(
    private val listener: (PassengerAction, Int) -> Unit,
    private val holder: PassengerAdapter.PassengerViewHolder) : View.OnClickListener
{
    override fun onClick(view: View?) {
        listener.invoke(PassengerAction.REMOVE_PASSENGER, holder.bindingAdapterPosition)
    }
}
